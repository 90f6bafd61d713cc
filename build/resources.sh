#!/usr/bin/env bash
# Called by Maven (generate-sources): puts the AARs' classes into target/classes, has aapt make R
# (for the app and each AAR's package) and the resources apk, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/aar-res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S src/main/res) packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$t/aar-res/$name" 2>/dev/null || true
    [ -f "$t/aar-res/$name/classes.jar" ] && unzip -qo "$t/aar-res/$name/classes.jar" -d "$t/classes"
    if [ -d "$t/aar-res/$name/res" ]; then
        res+=(-S "$t/aar-res/$name/res")
        packages+=("$(grep -o 'package="[^"]*"' "$t/aar-res/$name/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=es.in2.gp.bp_webapp
PROPS
