#!/usr/bin/env bash
# Build step, run by pom.xml before javac: turns the Android libraries (AARs), which Maven can't read,
# into what javac and Robolectric need. It jetifies the AARs made against the old support libraries,
# unpacks every AAR and puts its classes on the class path (the build's classes folder), then links the
# app's and the libraries' resources with Debian's aapt into R.java and a resource package, and tells
# Robolectric where they are. Arguments: build folder, framework-res.apk, jetifier's class path.
set -euo pipefail
B=$1 FW=$2 JCP=$3
cd "$(dirname "$0")/.."
mkdir -p "$B/aars" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"

jetify=()
for aar in "$B"/aar/*.aar; do
    n=$(basename "$aar" .aar)
    case "$n" in
        androidx.*|com.google.android.material.*) ;;
        *) [ -f "$B/aars/$n/.done" ] || jetify+=("$aar" "$B/aars/$n.aar") ;;
    esac
done
if [ ${#jetify[@]} -gt 0 ]; then
    java -cp "$JCP" build/Jetify.java "${jetify[@]}"
fi

res=() pkgs=()
for aar in "$B"/aar/*.aar; do
    n=$(basename "$aar" .aar) d="$B/aars/$n"
    if [ ! -f "$d/.done" ]; then
        src=$aar
        [ -f "$d.aar" ] && src=$d.aar
        rm -rf "$d" && unzip -qo "$src" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$B/classes" -x META-INF/MANIFEST.MF; fi
        done
        touch "$d/.done"
    fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$extra"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.elmelix.txunlu
PROPS
