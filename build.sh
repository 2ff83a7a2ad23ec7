#!/usr/bin/env bash
# Called by the pom in generate-sources: unpacks each AAR that Maven copied to target/aars, puts
# its classes into target/classes, links the app's resources with the support ones through aapt
# (target/app.apk, which Robolectric loads) and compiles the generated R classes.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res=()
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  # the androidx resources clash with the support library's
  [[ "$d" == aar/androidx.* ]] || [ ! -d "$d/res" ] || res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -J gen -F app.apk \
  --extra-packages android.support.v7.appcompat:se.emilsjolander.stickylistheaders
javac -nowarn -d classes $(find gen -name '*.java')
