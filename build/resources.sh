#!/usr/bin/env bash
# Unpacks the aar libraries, compiles the app's and the libraries' resources with Debian's aapt
# into target/resources.ap_ and writes R.java for the app and for each library.
set -euo pipefail
T=target
rm -rf $T/aar $T/generated-sources/aapt
mkdir -p $T/aar $T/generated-sources/aapt $T/classes $T/test-classes
res=() assets=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ $scope = test ] && [ -f "$T/aars/main/$(basename "$aar")" ] && continue
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    [ $scope = main ] && [ -d "$d/res" ] || continue
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    if [ -f "$d/R.txt" ]; then
      mkdir -p "$d/res/values"
      { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/zz_ids.xml"
    fi
    res+=(-S "$d/res")
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" -J $T/generated-sources/aapt \
  --output-text-symbols $T -F $T/resources.ap_ -S src/main/res "${res[@]}"
# the app's assets have non-ASCII folder names, which aapt refuses: add them to the package as they are
jar uMf $T/resources.ap_ -C src/main assets
# R of each library: its own symbols with the merged values
for d in $T/aar/*/; do
  [ -f "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  f=$T/generated-sources/aapt/${pkg//.//}/R.java
  [ -n "$pkg" ] && [ ! -f "$f" ] || continue
  mkdir -p "$(dirname "$f")"
  awk -v pkg="$pkg" 'FNR==NR { k=$2" "$3; $1=$2=$3=""; v[k]=substr($0,4); next }
    { k=$2" "$3; if (!(k in v)) next; c[$2]=c[$2] "    public static " ($1=="int[]" ? "int[] " : "int ") $3 " = " v[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (x in c) print "  public static final class " x " {\n" c[x] "  }"
          print "}" }' $T/R.txt "$d/R.txt" > "$f"
done
