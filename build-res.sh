#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase initialize) after maven-dependency-plugin has copied
# every AAR (transitive ones too) into target/aars/. It
#  1. unpacks each AAR into target/aars/<name>/ and unzips its classes.jar and libs/*.jar into
#     target/classes (so they are on the compile and test class path),
#  2. runs aapt (v1) over src/main/res plus every AAR's res/, writing the app's R.java and the
#     resource apk target/resources.ap_, then an R.java for every library package holding just
#     the symbols of that library's R.txt, with the app's ids (what AGP does),
#  3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
APP_PKG=com.peltevex.moviedb
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
R_OUT=$B/generated-sources/r

# fresh target/classes on every build: kapt sees this folder, and Dagger skips factories it finds there
rm -rf "$B/classes" "$R_OUT" "$B/r-txt"
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$R_OUT" "$B/r-txt/libs" "$B/generated-res/values"

# aapt v1 does not accept a forward reference "@id/x" before "@+id/x": declare every id up front
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res | sed 's|.*/||' | sort -u | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'; } > "$B/generated-res/values/ids.xml"
res=(-S src/main/res -S "$B/generated-res")

for aar in "$B"/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$B/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects two things of AARs built with aapt2:
    #  <id name="x"/>                                  -> <item type="id" name="x"/>
    #  <attr format="float" name="android:alpha"/> inside a declare-styleable ("already defined") -> drop format
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then  # library code that uses resources needs an R class in its package
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    cat "$d/R.txt" >> "$B/r-txt/libs/$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" \
  -J "$R_OUT" --output-text-symbols "$B/r-txt" -F "$B/resources.ap_"

for lib in "$B"/r-txt/libs/*; do
  pkg=${lib##*/}
  [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p "$R_OUT/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3; if (!(k in val) || (k in done)) next; done[k] = 1
      if (!($2 in body)) types[++n] = $2
      body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
          print "}" }' "$B/r-txt/R.txt" "$lib" > "$R_OUT/${pkg//.//}/R.java"
done

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$APP_PKG
EOF
