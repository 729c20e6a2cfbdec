#!/usr/bin/env bash
# 启动：在Robolectric（代替手机）里打开百宝箱，每行从标准输入读一个按钮编号
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath
exec java -Drobolectric.usePreinstrumentedJars=false \
	-cp "target/test-classes:target/classes:$(cat target/classpath)" com.example.tangjuan.Phone
