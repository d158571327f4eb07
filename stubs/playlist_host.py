#!/usr/bin/env python3
"""Stand-in for the app's playlist host, which cannot be had here.

Serves the files of a folder (a playlist, update.json, stream files) over HTTP, and answers
Xtream Codes' get.php with that folder's playlist, only for the username and password it was
started with (else 401 with an empty body).

    python3 stubs/playlist_host.py --dir stubs/site --port 8080 --username demo --password demo
"""
import argparse
import functools
import glob
import os
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


class PlaylistHostHandler(SimpleHTTPRequestHandler):
    def __init__(self, *args, username, password, **kwargs):
        self.username = username
        self.password = password
        super().__init__(*args, **kwargs)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path != "/get.php":
            return super().do_GET()
        query = parse_qs(url.query)
        if query.get("username") != [self.username] or query.get("password") != [self.password]:
            self.send_response(401)
            self.send_header("Content-Length", "0")
            self.end_headers()
            return
        playlist = sorted(glob.glob(os.path.join(self.directory, "*.m3u")))[0]
        with open(playlist, "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "audio/x-mpegurl")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--dir", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "site"))
    parser.add_argument("--host", default="localhost")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--username", default="demo")
    parser.add_argument("--password", default="demo")
    args = parser.parse_args()
    handler = functools.partial(PlaylistHostHandler, directory=args.dir, username=args.username, password=args.password)
    server = ThreadingHTTPServer((args.host, args.port), handler)
    print(f"Serving {args.dir} on http://{args.host}:{args.port}/", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
