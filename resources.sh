#!/usr/bin/env bash
# Runs from the Maven build (generate-sources) with the build folder as its argument: unpacks the
# AARs that copy-dependencies left in aars/main and aars/test, puts their classes on the class
# paths, links the app's resources with theirs through Debian's aapt into R
# (generated-sources/r) and the resource package resources.ap_, and tells Robolectric where
# that package lies.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")" && pwd)
res=(-S "$root/src/main/res")
packages=()

# Unpacks one AAR into aars/<name> and its classes into the given class folder.
unpack() {
    dir="$target/aars/$(basename "$1" .aar)"
    rm -rf "$dir"
    mkdir -p "$dir" "$2"
    unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    fi
}

for aar in "$target"/aars/main/*.aar; do
    unpack "$aar" "$target/classes"
    if [ -d "$dir/res" ]; then
        # aapt 10 rejects <id name="..."/> in values; the item form means the same.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
        packages+=("$(tr -d '\n' < "$dir/AndroidManifest.xml" | sed 's/.*package="\([^"]*\)".*/\1/')")
    fi
done
for aar in "$target"/aars/test/*.aar; do
    unpack "$aar" "$target/test-classes"
done

mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
    -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
