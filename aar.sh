#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path, res into aapt) and makes R and R2.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar
unpack() { # aar, classes dir
    local d=$T/aar/$(basename "$1" .aar)
    [ -d "$d" ] && return
    unzip -q -o "$1" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 'module-info.class'
    done
    if [ -d "$d/res" ]; then
        # aapt v1 reads neither <id/> shorthand, format= on android: attrs nor forward @id/ in layouts
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    true
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aars/*.aar; do unpack "$a" $T/test-classes; done
RES=(-S 001_com/src/main/res)
[ -d 002_plugin/src/main/res ] && RES+=(-S 002_plugin/src/main/res)
PKGS=com.alledex.common:com.alledex.home:com.alledex.login:com.alledex.mine:com.alledex.news:com.alledex.small:com.alledex.video:com.google.android.ads.nativetemplates
for d in $T/aar/*; do
    case "$d" in *com.android.support.*|*test.monitor*) continue;; esac
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay -M 001_com/src/main/AndroidManifest.xml "${RES[@]}" -I $FW \
    -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
for m in common home mine small; do
    sed 's/public final class R {/public final class R2 {/' $T/generated-sources/r/com/alledex/$m/R.java > $T/generated-sources/r/com/alledex/$m/R2.java
done
