#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run at generate-sources:
# 1. Maven puts no AAR on a class path: each AAR that dependency:copy-dependencies left in AAR_DIR
#    is unpacked beside itself, and the classes of its classes.jar go to CLASSES_DIR, which javac,
#    kotlinc and the tests have on their class paths.
# 2. Debian's aapt links src/main/res with the res/ of every AAR against the platform's
#    framework-res.apk. It writes R.java for com.ixlevio and for each library package whose
#    classes read their own R, and the resource apk (manifest, resources, assets) that Robolectric
#    loads.
# Usage: android.sh AAR_DIR TARGET_DIR CLASSES_DIR FRAMEWORK_RES_APK
set -euo pipefail
aar_dir=$1
target=$2
classes=$3
platform=$4
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$classes"

libs=()
for aar in "$aar_dir"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    # aapt 1 reads no <id name="x"/>: write it as the <item type="id"> that it stands for
    for values in "$dir"/res/values*/*.xml; do
      [ -f "$values" ] && sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$values"
    done
  fi
  [ -d "$dir/res" ] && libs+=(-S "$dir/res")
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

packages=androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment
packages=$packages:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview
packages=$packages:androidx.savedstate:com.bumptech.glide:com.cocosw.bottomsheet

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${libs[@]}" "${assets[@]}" \
  -I "$platform" \
  --extra-packages "$packages" \
  -J "$gen" \
  -F "$target/resources.ap_"
