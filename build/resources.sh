#!/bin/bash
# Does what the Android Gradle plugin would: puts the classes of the AARs on the class path,
# links the resources with aapt (R for the app and for each library package, and the resource apk
# that Robolectric reads), makes ButterKnife's R2, and points Robolectric at the results.
set -euo pipefail
FRAMEWORK=$1
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/gen"

unpack() { # unpack each AAR of $1 and put its classes into $2
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    [ -d "$d" ] && continue
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.MF'
    done
    if [ -d "$d/res" ]; then # resources that aapt 1 does not read as they are written
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"

if [ -z "$(find src/main/res src/main/AndroidManifest.xml build/resources.sh pom.xml -newer "$T/resources.ap_" 2>/dev/null | head -1)" ] \
   && [ -e "$T/resources.ap_" ]; then
  exit 0
fi

RES=() PKGS="com.torlavia.nowm"
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
rm -rf "$T/gen" && mkdir -p "$T/gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" --extra-packages "$PKGS" -J "$T/gen" -F "$T/resources.ap_"
sed 's/public final class R /public final class R2 /' "$T/gen/com/torlavia/nowm/R.java" > "$T/gen/com/torlavia/nowm/R2.java"
find "$T/gen" -name '*.java' > "$T/gen/sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/gen/sources.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.melrodor.fm
PROPS
