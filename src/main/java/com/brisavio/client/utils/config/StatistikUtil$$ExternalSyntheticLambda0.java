package com.brisavio.client.utils.config;

import android.content.Context;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.vungle.ads.internal.ui.AdActivity;

import okhttp3.logging.HttpLoggingInterceptor;

// D8$$SyntheticClass
public final /* synthetic */ class StatistikUtil$$ExternalSyntheticLambda0 implements OnCompleteListener, OnFailureListener, TransportScheduleCallback, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, ObjectConstructor, INativeTokenGeneratorListener, IInvocationCallbackInvoker, OnApplyWindowInsetsListener, HttpLoggingInterceptor.Logger {
    /**
     * Set once in the constructor and never changed. It picks the target in each method that
     * switches on it. Methods without a switch ignore it, so any instance answers them whatever
     * its id.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ StatistikUtil$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    /**
     * Every instance forwards to the same ConfigManager fetch-completion handler.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ConfigManager.lambda$fetchConfig$2(task);
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String str) {
        // Sends OkHttp log lines to StatistikUtil.okHttpLog, which logs under the tag "OkHttp".
        StatistikUtil.okHttpLog(str);
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Id 11 converts a Crashlytics report, and every other id serializes a messaging extension
        // to bytes. The cast throws ClassCastException if obj is of another type.
        switch (this.$r8$classId) {
            case 11:
                return DataTransportCrashlyticsReportSender.$r8$lambda$attPQxgaGsTF0cmNu7MI4T0zqoY((CrashlyticsReport) obj);
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    /**
     * The body is empty, so a scheduling exception passed here is dropped.
     */
    @Override // com.google.android.datatransport.TransportScheduleCallback
    public final void onSchedule(Exception exc) {
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Id 12 selects one FcmBroadcastProcessor continuation, and any other id selects the
        // second.
        switch (this.$r8$classId) {
            case 12:
                return FcmBroadcastProcessor.$r8$lambda$gHDK62Zf5oWXQUZhN2QtKJuRFrs(task);
            default:
                return FcmBroadcastProcessor.$r8$lambda$cemJXu5yEt_ArhTsgQ0nOTd237E(task);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Ids 15, 16 and the default each select a FirebaseRemoteConfig step. Id 16 expects a
        // ConfigContainer and the others a FetchResponse.
        switch (this.$r8$classId) {
            case 15:
                return FirebaseRemoteConfig.$r8$lambda$eBj70Wj5a8YYpmIx9K7Gp1eNTVk((ConfigFetchHandler.FetchResponse) obj);
            case 16:
                return FirebaseRemoteConfig.$r8$lambda$PvTf0B2QMAMomwvoARumoC3V0jo((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.$r8$lambda$ct_y4XZkjJsThXdHlfmunHvIOSY((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String str) {
        InMemoryTokenStorage.$r8$lambda$LchxgKZD0UoJVV4465KbAbKj64M(str);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return AdActivity.$r8$lambda$iyMRIyqztMpAnCZwesnzRkcymro(view, windowInsetsCompat);
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.$r8$lambda$_CpszDoq2R_0oGObJPpZPMnxeXs(invocation);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Ids 2 and 3 go to the two ConfigManager fetch-failure handlers, and any other id reports
        // the exception through FirebaseCrashlytics.
        switch (this.$r8$classId) {
            case 2:
                ConfigManager.lambda$fetchConfig$0(exc);
                break;
            case 3:
                ConfigManager.lambda$fetchConfig$1(exc);
                break;
            default:
                FirebaseCrashlytics.$r8$lambda$QD_dTaW8Z49RrTUw_cFPwY_G4sA(exc);
                break;
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        // Ids 6, 7, 8 and the default each read a different version string from the Context passed
        // in.
        switch (this.$r8$classId) {
            case 6:
                return FirebaseCommonRegistrar.$r8$lambda$JRfXgWruDOlX8_YsmPkDH9kjxAM((Context) obj);
            case 7:
                return FirebaseCommonRegistrar.$r8$lambda$6KbLzjDGzlo31N3xe2HtYAtvoWM((Context) obj);
            case 8:
                return FirebaseCommonRegistrar.$r8$lambda$i32xAjD3ZPnT8CWh_N09uYXbvXY((Context) obj);
            default:
                return FirebaseCommonRegistrar.$r8$lambda$4HU_LsSJXjiWd9yqSIuIvr69gmw((Context) obj);
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Ids 18 to 25 and the default each build a different object. An unlisted id never throws;
        // it falls through to the default constructor.
        switch (this.$r8$classId) {
            case 18:
                return ConstructorConstructor.$r8$lambda$kEdEsZbkV0Up9809dq8S2LO4FEI();
            case 19:
                return ConstructorConstructor.$r8$lambda$0IvMT2hNDEKC96obEsFXrkwEu_w();
            case 20:
                return ConstructorConstructor.$r8$lambda$KkbLW1gmo_lu5N8OEzL_DAgv8dc();
            case 21:
                return ConstructorConstructor.$r8$lambda$_4ig_VwX805Af97dyfeHkzXDZD8();
            case 22:
                return ConstructorConstructor.$r8$lambda$H_PvxofGSRFp92SmDI3An_k9vYQ();
            case 23:
                return ConstructorConstructor.$r8$lambda$0__pG1fdCxWNlpGZdpRUdWz3_MM();
            case 24:
                return ConstructorConstructor.$r8$lambda$bbT35FFKvvcYnz09_xOyE8g_gww();
            case 25:
                return ConstructorConstructor.$r8$lambda$rJkUWb5cZZPoZ_Qpsz6xNa5nAwc();
            default:
                return ConstructorConstructor.$r8$lambda$vAg_ooHOEQVMzC0v47C8x5QJH_Q();
        }
    }
}
