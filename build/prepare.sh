#!/usr/bin/env bash
# Build step run by Maven (antrun, initialize phase): relocates the compiler tools, puts each AAR's
# classes where the compilers see them, compiles the resources with Debian's aapt into the R
# classes and the resource package that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
tools=$target/tools
aar=$target/aar
fw=/usr/share/android-framework-res/framework-res.apk
cp="$tools/jarjar.jar:$tools/asm.jar:$tools/asm-commons.jar:$tools/asm-tree.jar:$tools/asm-analysis.jar"

# kotlin-parcelize-compiler is built for the embeddable compiler; kotlin-maven-plugin runs the plain one.
if [ ! -f "$tools/parcelize-compiler-relocated.jar" ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$tools/parcelize.rules"
  java -cp "$cp" org.pantsbuild.jarjar.Main process "$tools/parcelize.rules" \
    "$tools/kotlin-parcelize-compiler.jar" "$tools/parcelize-compiler-relocated.jar"
fi
# arouter-compiler looks up the support-library Fragment; an Android build's Jetifier names androidx's.
if [ ! -f "$tools/arouter-compiler-androidx.jar" ]; then
  echo 'rule android.support.v4.app.Fragment androidx.fragment.app.Fragment' > "$tools/arouter.rules"
  java -cp "$cp" org.pantsbuild.jarjar.Main process "$tools/arouter.rules" \
    "$tools/arouter-compiler.jar" "$tools/arouter-compiler-androidx.jar"
fi

# SmartRefreshLayout 2.x and arouter-api are built on the support library; rewrite them to AndroidX as Jetifier would.
cat > "$tools/jetify.rules" <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.app.Fragment androidx.fragment.app.Fragment
rule android.support.v4.app.ActivityCompat androidx.core.app.ActivityCompat
rule android.support.v4.app.ActivityOptionsCompat androidx.core.app.ActivityOptionsCompat
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.animation.FastOutSlowInInterpolator androidx.interpolator.view.animation.FastOutSlowInInterpolator
rule android.support.v4.view.* androidx.core.view.@1
rule android.support.v4.widget.NestedScrollView** androidx.core.widget.NestedScrollView@1
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
RULES

# AAR classes go into the output directory, where kotlinc, kapt and javac all look.
mkdir -p "$target/classes"
for f in "$aar"/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$f")
    case "$d" in */refresh-*|*/arouter-api) java -cp "$cp" org.pantsbuild.jarjar.Main process "$tools/jetify.rules" "$d/classes.jar" "$d/jetified.jar" && mv "$d/jetified.jar" "$d/classes.jar";; esac; }
done
res_args=()
packages=com.zx.mj.wztt:com.fenvevan.news:com.valvozo.business:com.valvozo.life:com.zx.common:com.fenvevan.yangpijuan.android:com.sydedex.sdk:com.bun.miitmdid:evvitra.cn.news
for d in "$aar"/*/; do
  # META-INF/*.kotlin_module files stay: kotlinc finds the -ktx AARs' top-level functions through them
  [ -f "$d/classes.jar" ] && (cd "$target/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true; unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || true)
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$target/classes" && unzip -qo "$j" -x 'META-INF/*'); done
  if [ -d "$d/res" ]; then
    # forms aapt1 can't read: <id name=""/> in values, forward @id/ in layouts, format= on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g' {} +
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

r=$target/generated-sources/r
rm -rf "$r"; mkdir -p "$r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$fw" -J "$r" --extra-packages "$packages" -F "$target/resources.ap_"

mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.zx.mj.wztt
PROPS
