/*
 * Runs each test class in a Robolectric sandbox set up like a device. The static block runs once
 * per JVM. It sets the VM name and a process-wide handler for uncaught exceptions. For every test,
 * beforeTest turns on content-provider installation before Robolectric builds the application.
 * After that, the Device lifecycle installs a Play services package and calls HostMessaging and
 * HostLocation on the new application.
 */
package com.valrilor.autolist;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: like a device, it installs the content providers that the manifest
 * declares (androidx.startup, Firebase, Facebook) before the application's onCreate runs, has
 * Google Play services installed ({@link HostPlayServices}, named in robolectric.properties, and
 * their push-token registration, {@link HostMessaging}), a location fix and geocoder
 * ({@link HostLocation}), and
 * reports an exception that no thread of the app catches as the platform's handler does (Crashlytics
 * hands it on to that handler; without one it would end the test JVM).
 */
public class AppHostRunner extends RobolectricTestRunner {
    static {
        // A device's runtime names itself "Dalvik", and libraries read that name to choose their
        // Android code: Retrofit's Android platform (chosen once, when the app first builds a
        // Retrofit) hands each call's answer to the main thread (its callback executor).
        System.setProperty("java.vm.name", "Dalvik");
        // This handler is the JVM-wide default, used by any thread that has no handler of its own.
        // It prints the thread name and stack trace and lets the run go on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            e.printStackTrace();
        });
    }

    public AppHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The environment is reached by reflection because its class lives in the sandbox's class
        // loader. The flag must be set before super.beforeTest, which sets up the application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        // Robolectric creates this lifecycle for each test, so the package and host services below
        // are installed afresh every time.
        return Device.class;
    }

    /** The device's installed Google Play services package, as a phone with Play services has. */
    public static class Device extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            // The version code is the one the Play services library itself requires, so its
            // version check finds the installed package new enough.
            gms.setLongVersionCode(GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            gms.applicationInfo = new ApplicationInfo();
            gms.applicationInfo.packageName = gms.packageName;
            // The package is marked enabled, so checks that skip disabled packages still find it.
            gms.applicationInfo.enabled = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
            // These run after the package is installed and against the application of the current
            // test.
            HostMessaging.install(RuntimeEnvironment.getApplication());
            HostLocation.install(RuntimeEnvironment.getApplication());
        }
    }
}
