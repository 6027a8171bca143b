#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar-deps, puts their classes on the class path (target/classes), and makes the R classes of
# the app and of every library from one merged resource set with Debian's aapt. It also writes
# the resource APK and the test_config.properties through which Robolectric finds them.
set -euo pipefail
base=$(pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
stamp=$t/aar/.done
if [ ! -f "$stamp" ] || [ -n "$(find "$t/aar-deps" src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$stamp" -print -quit)" ]; then
  rm -rf "$t/aar"/* "$t/generated-sources/r"/*
  res=() pkgs=()
  for aar in "$t"/aar-deps/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"; done
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # Debian's aapt and framework-res are Android 10's: they know <item type="id"> but not <id>,
      # nor android:lStar and the other attributes of API 30 and later.
      find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
      find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
      res+=(-S "$d/res")
    fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.welnorio | paste -sd:)
  # The app's assets (src/main/assets) go into the resource APK, where Robolectric reads them.
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I "$framework" --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.apk"
  touch "$stamp"
fi
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.welnorio
PROPS
