#!/usr/bin/env bash
# Called by maven-antrun-plugin (phase generate-sources) after maven-dependency-plugin has copied
# every AAR of the build (compile + test scope, transitive) to target/aar/<groupId.artifactId-version>.aar
#  1. unzip each AAR to target/aar/<groupId.artifactId-version>/
#  2. unzip its classes.jar (+ libs/*.jar) into target/classes -> on the compile and test class path
#  3. aapt: R.java for the manifest package (com.thumbdl12) and for every library package that has
#     resources -> target/generated-sources/r; binary resource APK -> target/resources.ap_ (for Robolectric)
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r
res=() pkgs=()
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    unzip -qo "$jar" -d target/classes
  done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue            # library without resources
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J target/generated-sources/r \
  -F target/resources.ap_
