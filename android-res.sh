#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) in target/: unpacks every AAR that copy-dependencies put in
# aar/, puts its classes on the class path (classes/) and merges its assets, then one aapt call makes
# R for the app and each library (r/) and the resource apk that Robolectric reads (math2.ap_).
set -e
rm -rf aar-x assets r
mkdir -p aar-x assets r classes
pkgs=''
res=''
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  # unzip exits 11 when a jar holds nothing to extract (support-v4's is empty).
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes || [ $? = 11 ]; fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." assets/; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
cp -r ../src/main/assets/. assets/
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A assets \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F math2.ap_ --extra-packages "${pkgs#:}"
