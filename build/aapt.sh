#!/usr/bin/env bash
# Resources through Debian's aapt: unpacks the AARs that Maven copied to target/aar (their classes
# into target/classes, their res/ to aapt), pins the app's resources to the ids of the tracked
# R.java with a generated public.xml, and writes the resource apk and the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$GEN" "$T/public-res"
mkdir -p "$T/aar-unpacked" "$GEN" "$T/classes" "$T/public-res/values"

libs=()
packages=()
for aar in "$T"/aar/*.aar; do
    dir="$T/aar-unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads neither <id name=…>, format on android: attrs in a declare-styleable, nor the
        # API 31 android:lStar that this framework-res lacks.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
            -e '/android:lStar/d' {} +
        libs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

run_aapt() {
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
        -S "$T/public-res" -S src/main/res "${libs[@]}" -I "$FRAMEWORK" \
        --extra-packages "$extra" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T" "$@"
}

# First pass: which of the resources that R.java names are defined here.
echo '<resources/>' > "$T/public-res/values/public.xml"
run_aapt
# Second pass: each of them pinned to its value in R.java.
python3 - "$T/R.txt" src/main/java/com/example/flixbdiptv/R.java "$T/public-res/values/public.xml" <<'EOF'
import re, sys
defined = {(m[0], m[1]) for m in re.findall(r"^int (\w+) (\w+) ", open(sys.argv[1]).read(), re.M)}
out = ["<resources>"]
kind = None
for line in open(sys.argv[2]):
    c = re.search(r"static final class (\w+)", line)
    if c:
        kind = c.group(1)
    f = re.search(r"static int (\w+) = (0x[0-9a-f]+);", line)
    if f and (kind, f.group(1)) in defined:
        if kind == "id":
            out.append(f'  <item type="id" name="{f.group(1)}"/>')
        name = f.group(1).replace("_", ".") if kind == "style" else f.group(1)
        out.append(f'  <public type="{kind}" name="{name}" id="{f.group(2)}"/>')
out.append("</resources>")
open(sys.argv[3], "w").write("\n".join(out) + "\n")
EOF
run_aapt
# The app's R is the tracked R.java.
rm -f "$GEN/com/example/flixbdiptv/R.java"
