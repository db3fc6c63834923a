#!/usr/bin/env bash
# Builds the resources with Debian's aapt into target/resources.ap_ and R classes for the
# libraries; the given R classes (com.zenravan.ring, com.lm.library, com.lm.sdk) stay, their ids
# pinned by a generated public.xml. Also puts the AARs' classes.jar contents into target/classes.
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=${2:-target}
rm -rf $T/res $T/generated-sources/r && mkdir -p $T/res $T/generated-sources/r $T/classes $T/aar-classes
[ -d src/main/res ] && cp -r src/main/res/. $T/res/
python3 build/public.py $T/res
for a in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$a" .aar); [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  # aapt2-only forms that Debian's aapt (v1) refuses: <id> tags, formats on android: attrs
  [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' {} +
done
args=(); pkgs=(com.lxj.xpopup com.lxj.xpopupext butterknife)
for d in $T/aar/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && (unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*')
  done
  [ -d "$d"res ] && args+=(-S "$d"res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$p" ] && [ -d "$d"res ] && pkgs+=("$p")
done
cp -r $T/aar-classes/. $T/classes/
assets=$T/assets; mkdir -p $assets; [ -d src/main/assets ] && cp -r src/main/assets/. $assets/
# chart and PDF libraries from the npm registry, packed once into target/npm
mkdir -p $T/npm $assets/jsWeb $assets/pdfjs
for p in echarts@5.6.0 pdfjs-dist@3.11.174; do
  [ -f $T/npm/${p/@/-}.tgz ] || (cd $T/npm && npm pack -q $p >/dev/null)
done
tar -xzOf $T/npm/echarts-5.6.0.tgz package/dist/echarts.min.js > $assets/jsWeb/echarts.min.js
for f in pdf.min.js pdf.worker.min.js; do
  tar -xzOf $T/npm/pdfjs-dist-3.11.174.tgz package/legacy/build/$f > $assets/pdfjs/$f
done
aapt package -f -M src/main/AndroidManifest.xml -S $T/res "${args[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$FW" -A $assets \
  -F $T/resources.ap_ -m -J $T/generated-sources/r
python3 build/remap_res.py $T/resources.ap_ $(find $T/generated-sources/r -name R.java)
rm -f $T/generated-sources/r/com/zenravan/ring/R.java $T/generated-sources/r/com/lm/library/R.java \
  $T/generated-sources/r/com/lm/sdk/R.java
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$assets
android_custom_package=com.zenravan.ring
P
