#!/bin/bash -e
# Builds the app and runs its launch test under Robolectric.
npm ci
C=../node_modules/@capacitor/android/capacitor/src/main
rm -rf target;mkdir target;cd target
printf '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.4.0 aar org.apache.cordova framework 10.1.1 aar org.robolectric android-all 13-robolectric-9030017 jar org.robolectric robolectric 4.16 jar junit junit 4.13.2 jar)">pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=lib
unzip -q lib/android-all-*.jar resources.arsc;jar cf0M android.jar resources.arsc
for a in lib/*.aar;do unzip -qd ${a%.aar} $a;P+=:$(grep -Po 'package="\K[^"]+' ${a%.aar}/AndroidManifest.xml);done
for d in lib/*/res $C/res ../src/main/res;do aapt2 compile --dir $d -o $((++n)).zip;R+=" -R $n.zip";done
aapt2 link -o app.ap_ -I android.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets$R --auto-add-overlay --java gen --custom-package com.getcapacitor.android --extra-packages ${P:1}
J=$(echo lib/*.jar lib/*/classes.jar|tr ' ' :)
javac -d c -cp $J $(find ../src $C/java gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp c:../src/test/resources:$J org.junit.runner.JUnitCore com.quarotor.smartlock.MainActivityTest
