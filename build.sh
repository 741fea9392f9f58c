#!/bin/bash
set -e
T=target L=$T/lib C=node_modules/@capacitor/android/capacitor/src/main
npm ci
rm -rf $T; mkdir -p $T/aar $T/r $T/gen $T/cls/com/android/tools
while read g a v t; do echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-jar}</type></dependency>"; done <<E | (echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'; cat; echo '</dependencies></project>') >$T/pom.xml
androidx.appcompat appcompat 1.4.2 aar
androidx.coordinatorlayout coordinatorlayout 1.2.0 aar
androidx.webkit webkit 1.12.1 aar
org.apache.cordova framework 10.1.1 aar
org.robolectric android-all 14-robolectric-10818077
org.robolectric robolectric 4.18.1
junit junit 4.13.2
E
mvn -q -f $T/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
for f in $L/*.aar; do n=$T/aar/$(basename $f .aar); unzip -qo $f -d $n; cp $n/classes.jar $f.jar; P+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml):; done
i=0; for r in $T/aar/*/res $C/res src/main/res; do [ -d $r ] && aapt2 compile --dir $r -o $T/r/$((i++)).zip; done
aapt2 link -o $T/app.apk -I $L/android-all-*.jar --manifest src/main/AndroidManifest.xml $(printf -- '-R %s ' $T/r/*.zip) --auto-add-overlay -A src/main/assets -A $C/assets --java $T/gen --custom-package com.getcapacitor.android --stable-ids <(echo net.pribelia.ninoguia:xml/config = 0x7f130000) --extra-packages ${P%:}
javac -nowarn -d $T/cls -cp "$L/*" $(find src $C/java $T/gen -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $PWD/$T/app.apk >$T/cls/com/android/tools/test_config.properties
java -cp "$T/cls:$L/*" org.junit.runner.JUnitCore net.pribelia.ninoguia.MainActivityTest
