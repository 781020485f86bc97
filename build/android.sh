#!/usr/bin/env bash
# Android part of the Maven build, run from the project root.
# "resources" (generate-sources, before kapt):
#   unpacks the AARs that Maven copied to target/aar-files; applies the three mechanical rewrites of BUILD-NOTES.md
#   to their resources; runs Debian's aapt: R.java for the app and every library package, and the resources APK
#   for Robolectric; puts the AARs' classes on the class paths (target/classes, androidx.test's on
#   target/test-classes); copies db/ for Room's kapt; writes Robolectric's test_config.properties.
# "sources" (process-sources, after kapt): copies src/main/java to target/app-src, less the pom's exclude list.
set -euo pipefail
T=target
AARS=$T/aars
APP=com/cyvalin/koushik/netpractice
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ "$1" = sources ]; then
  rm -rf $T/app-src && cp -rp src/main/java $T/app-src
  for p in ${2:-}; do rm -rf "$T/app-src/$p"; done
  exit 0
fi

rm -rf $T/app-src
if [ ! -f $AARS/.rewritten ]; then
  rm -rf $AARS
  for a in $T/aar-files/*.aar; do n=$(basename "$a" .aar); mkdir -p "$AARS/$n"; unzip -qo "$a" -d "$AARS/$n"; done
  find $AARS -path '*/res/values*' -name '*.xml' -print0 | xargs -0 sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
  find $AARS -path '*constraintlayout-2*/res/values*' -name '*.xml' -print0 \
    | xargs -0 sed -i -E -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g'
  mkdir -p $T/aar-ids/values
  { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    grep -rhoE '@id/[A-Za-z0-9_]+' $AARS/*/res 2>/dev/null | sed 's#@id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
    echo '</resources>'; } > $T/aar-ids/values/forward_ids.xml
  touch $AARS/.rewritten
fi

RES_ARGS=(-S src/main/res)
PKGS=()
for d in $AARS/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
RES_ARGS+=(-S $T/aar-ids)
GEN=$T/r-gen
rm -rf $GEN && mkdir -p $GEN $T/generated-sources/r/$APP src/main/assets
aapt package -f -m -J $GEN -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -A src/main/assets --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -I $FRAMEWORK -F $T/resources.ap_
cp $GEN/$APP/R.java $T/generated-sources/r/$APP/R.java

# Library R classes: compiled here, once per change of the resources, so the compilers only see the app's R.
LIBR=$(find $GEN -name R.java ! -path "*/$APP/*" | sort)
SUM=$(cat $LIBR | md5sum | cut -d' ' -f1)
mkdir -p $T/classes $T/test-classes
if [ "$(cat $T/classes/.lib-r.sum 2>/dev/null || true)" != "$SUM" ]; then
  javac -nowarn -encoding UTF-8 -d $T/classes $LIBR
  echo "$SUM" > $T/classes/.lib-r.sum
fi

if [ ! -f $T/classes/.aar-classes ]; then
  for d in $AARS/*/; do
    dest=$T/classes
    case "$(basename "$d")" in monitor-*|espresso-*) dest=$T/test-classes;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $dest -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
    done
  done
  touch $T/classes/.aar-classes
fi

rm -rf $T/kapt-src && mkdir -p $T/kapt-src/$APP && cp -rp src/main/java/$APP/db $T/kapt-src/$APP/

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cyvalin.koushik.netpractice
CFG
