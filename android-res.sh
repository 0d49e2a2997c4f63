#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources): unpacks the AARs that Maven copied, links the app's
# resources and theirs with Debian's aapt into R classes and resources.ap_ (read by Robolectric), and
# puts their classes where Kotlin, javac and surefire see them.
# Arguments: project base dir, build dir, class path of the jarjar tool.
set -euo pipefail
base=$1 out=$2 jarjar=$3
aar=$out/aar
rm -rf "$aar" "$out/generated-sources/r"
mkdir -p "$aar" "$out/generated-sources/r" "$out/classes" "$out/test-classes"
res=() packages=com.neia.napp
for scope in main test; do
  for f in "$out"/aars/$scope/*.aar; do
    n=$(basename "$f" .aar)
    [ -d "$aar/$n" ] && continue
    d=$aar/$n
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    dest=$out/classes
    [ $scope = test ] && dest=$out/test-classes
    if [[ $n == refresh-* ]]; then
      # These classes still name the old support library: rename those to androidx.
      printf '%s\n' \
        'rule android.support.annotation.** androidx.annotation.@1' \
        'rule android.support.design.widget.CoordinatorLayout androidx.coordinatorlayout.widget.CoordinatorLayout' \
        'rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1' \
        'rule android.support.v4.app.** androidx.fragment.app.@1' \
        'rule android.support.v4.content.** androidx.core.content.@1' \
        'rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1' \
        'rule android.support.v4.view.** androidx.core.view.@1' \
        'rule android.support.v4.widget.** androidx.core.widget.@1' \
        'rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1' > "$d/rules.txt"
      java -cp "$jarjar" org.pantsbuild.jarjar.Main process "$d/rules.txt" "$d/classes.jar" "$d/renamed.jar"
      mv "$d/renamed.jar" "$d/classes.jar"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x 'META-INF/*' > /dev/null
    done
    if [ $scope = main ] && [ -d "$d/res" ]; then
      # aapt v1 can't read two aapt2-era forms: <id name=".."/> and a format on an android: attr.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      res+=(-S "$d/res")
      packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    fi
  done
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$packages"
