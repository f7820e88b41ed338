#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs' classes and links all resources with aapt into R.java.
set -e
cd target
S=() P=
for a in aar/*/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  case $a in aar/test/*) out=test-classes ;; *) out=classes
    [ -d "$d/res" ] && S+=(-S "$d/res")
    P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml") ;;
  esac
  mkdir -p $out; unzip -qo "$d/classes.jar" -d $out
done
rm -rf generated-sources/r; mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" \
  -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.melsavo.thirdeye
END
