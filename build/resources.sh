#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, links all resources with aapt (v1) against Debian's
# framework-res.apk, generates the libraries' R classes and checks the app's R.java against the
# resource table. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar/unpacked $T/generated-sources/aapt $T/aapt

unpack() { # aar, class output
    local aar=$1 out=$2 dir=$T/aar/unpacked/$(basename "$1" .aar)
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        # aapt v1 does not take three forms that aapt2 writes in library resources.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -pi -e \
                's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g' {} +
            find "$dir/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
    done
    return 0
}

RES=(-S src/main/res -S stubs/res)
PKGS=com.mimikridev.ads
for aar in $T/aar/main/*.aar; do
    unpack "$aar" $T/classes
    dir=$T/aar/unpacked/$(basename "$aar" .aar)
    if [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done
for aar in $T/aar/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" $T/test-classes
done

rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${RES[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/aapt -F $T/aapt/resources.ap_ --extra-packages "$PKGS"

# R.java is the app's R and keeps its numbers: every resource of the table that R.java names must
# carry R.java's id. The R that aapt writes for the app itself is checked, then left uncompiled.
mv $T/generated-sources/aapt/com/brisavio/client/R.java $T/aapt/R.java
python3 - src/main/java/com/brisavio/client/R.java $T/aapt/R.java <<'PY'
import re, sys
def ids(path):
    out, kind = {}, None
    for line in open(path):
        m = re.search(r'class (\w+)', line)
        if m: kind = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m: out[(kind, m.group(1))] = int(m.group(2), 16)
    return out
mine, table = ids(sys.argv[1]), ids(sys.argv[2])
bad = [f"R.{k}.{n}: R.java {mine[(k, n)]:#x}, table {v:#x}" for (k, n), v in table.items()
       if (k, n) in mine and mine[(k, n)] != v]
if bad:
    sys.exit("resource ids differ from R.java (pin them in res/values/public.xml):\n" + "\n".join(bad))
PY

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.brisavio.client
PROPS
