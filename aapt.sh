#!/usr/bin/env bash
# Run by the build (generate-sources), after the AAR dependencies are copied to target/aar: puts each
# AAR's classes on the class path (target/classes) and has Debian's aapt make R and the resources apk
# that Robolectric loads, from the manifest, src/main/res and the res of the AARs that declare some.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res generated-sources/r
mkdir -p classes aar-res generated-sources/r test-classes/com/android/tools
res=(-S ../src/main/res) packages=()
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar R.txt AndroidManifest.xml -d "aar-res/$name"
  unzip -qo "aar-res/$name/classes.jar" -x 'META-INF/*' -d classes
  if [ -s "aar-res/$name/R.txt" ]; then
    unzip -qo "$aar" 'res/*' -d "aar-res/$name"
    # aapt v1 takes no <id> tag; <item type="id"> is the same resource
    sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/' "aar-res/$name"/res/values/*.xml
    res+=(-S "aar-res/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-res/$name/AndroidManifest.xml")")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.apk
echo "android_resource_apk=$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
