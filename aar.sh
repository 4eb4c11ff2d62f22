# AAR classes onto the class path; R for the app and the libraries.
set -e
mkdir -p target/r
for a in $(echo "${@:2}" | tr -d '[],'); do
  IFS=: read g n t v s <<< "$a"
  [ $t = aar ] || continue
  d=target/$g.$n
  unzip -qo $1/${g//.//}/$n/$v/$n-$v.aar -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res/values ] && res="$res -S $d/res" && pkgs="$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
done
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res --extra-packages ${pkgs:1} -J target/r -F target/res.apk
javac -d target/classes $(find target/r -name R.java)
