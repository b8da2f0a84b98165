#!/bin/bash
# Unpacks the Android libraries (.aar) that Maven copied into target/aars: their classes.jar onto the
# compile classpath (target/classes) and their res/ for aapt; rewrites the three library resource forms
# that Debian's aapt v1 rejects; then runs aapt, which writes the app's and the libraries' R classes and
# the resource package that Robolectric loads (target/app.ap_). Called by pom.xml (generate-sources).
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-res $T/generated-sources/r && mkdir -p $T/aar-res $T/classes $T/generated-sources/r
PKGS=() ; RES=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$T/aar-res/$name
  mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*.version' && rm "$d/classes.jar"
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
python3 - $T/aar-res <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'): continue
        p = os.path.join(root, f); s = open(p, encoding='utf-8').read(); o = s
        if '/values' in root:
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
        if '/layout' in root:
            s = re.sub(r'"@id/', '"@+id/', s)
        if s != o: open(p, 'w', encoding='utf-8').write(s)
PY
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com.sylerel.medical.app$' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/app.ap_ --extra-packages "$EXTRA" --non-constant-id
