#!/bin/bash
# Turns the AARs' classes and resources, and src/main/res, into classes, R.java and a resource APK.
set -euo pipefail
T=${1:-target}; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/flat $T/generated-sources/r; mkdir -p $T/flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
pkgs=(); links=()
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && (unzip -qo $d/classes.jar -d $T/classes -x "META-INF/MANIFEST.MF" 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    aapt2 compile --dir $d/res -o $T/flat/$n.zip
    links+=(-R $T/flat/$n.zip)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
links+=(-R $T/flat/app.zip)
if [ -d stubs/res ]; then aapt2 compile --dir stubs/res -o $T/flat/stubs.zip; links+=(-R $T/flat/stubs.zip); fi
pkgs+=(com.tornebex.common com.bytedance.ad.sdk.ad_mediation_sdk)
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --warn-manifest-validation --auto-add-overlay "${links[@]}" \
  --java $T/generated-sources/r --custom-package com.game.core --extra-packages $(IFS=:; echo "${pkgs[*]}") -o $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.game.core
EOT
