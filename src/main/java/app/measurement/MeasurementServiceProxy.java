/*
 * Client-side proxy that turns each MeasurementService call into a binder transaction on the
 * IBinder given to the constructor, together with the interface descriptor string passed to super.
 * Every method takes a new request parcel from zza(), writes its arguments in a fixed order and
 * sends it with a numeric code. Calls without a result go through zzc and read nothing back. Calls
 * that return data use zzP, read the reply parcel, recycle it and return the value. The write
 * order and the code of each method must stay in step with the side that reads them.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbl implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // app.measurement.MeasurementService
    public final void setEventConsent(AppInfo appInfo, EventData eventData) {
        Parcel data = zza();
        // appInfo is written before eventData; swapping the two lines would make the reader take
        // each argument as the other type.
        zzbn.zzc(data, appInfo);
        zzbn.zzc(data, eventData);
        zzc(30, data);
    }

    @Override // app.measurement.MeasurementService
    public final void resetAnalyticsData(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzc(4, data);
    }

    @Override // app.measurement.MeasurementService
    public final void registerTriggerCallback(AppInfo appInfo, UserAttribute userAttribute, ResultCallback resultCallback) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzbn.zzc(data, userAttribute);
        // The callback is written with zzd, while the parcelable arguments before it use zzc.
        zzbn.zzd(data, resultCallback);
        zzc(29, data);
    }

    @Override // app.measurement.MeasurementService
    public final void storeConditionalProperty(ConditionalProperty conditionalProperty, AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, conditionalProperty);
        zzbn.zzc(data, appInfo);
        zzc(12, data);
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalUserProperties(String appId, String origin, String filter) {
        Parcel data = zza();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(filter);
        // The list must be built from the reply before recycle is called, because a recycled
        // parcel can no longer be read.
        Parcel reply = zzP(17, data);
        // Each element is rebuilt through ConditionalProperty.CREATOR, and the ArrayList is
        // returned as a raw List.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        Parcel reply = zzP(11, data);
        // The result is a single string read from the reply.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // app.measurement.MeasurementService
    public final void deleteAllUserProperties(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzc(18, data);
    }

    @Override // app.measurement.MeasurementService
    public final void unregisterCallback(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzc(27, data);
    }

    @Override // app.measurement.MeasurementService
    public final void logEvent(Bundle bundle, AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, bundle);
        zzbn.zzc(data, appInfo);
        zzc(19, data);
    }

    @Override // app.measurement.MeasurementService
    public final List getUserProperties(String origin, String filter, boolean flag, AppInfo appInfo) {
        Parcel data = zza();
        data.writeString(origin);
        data.writeString(filter);
        int i = zzbn.zza;
        // The boolean travels as an int: true writes 1 and false writes 0.
        data.writeInt(flag ? 1 : 0);
        zzbn.zzc(data, appInfo);
        Parcel reply = zzP(14, data);
        // This reply holds UserPropertyValue elements, unlike the ConditionalProperty lists read
        // for codes 17 and 16.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyValue.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final SessionData getSessionInfo(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        Parcel reply = zzP(21, data);
        // zzb reads one SessionData from the reply using its CREATOR, and the reply is recycled
        // only after that read.
        SessionData sessionData = (SessionData) zzbn.zzb(reply, SessionData.CREATOR);
        reply.recycle();
        return sessionData;
    }

    @Override // app.measurement.MeasurementService
    public final void sendEventParams(EventParams eventParams, AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, eventParams);
        zzbn.zzc(data, appInfo);
        zzc(1, data);
    }

    @Override // app.measurement.MeasurementService
    public final void setConditionalEventHandler(AppInfo appInfo, Bundle bundle, ActionCallback actionCallback) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzbn.zzc(data, bundle);
        zzbn.zzd(data, actionCallback);
        zzc(31, data);
    }

    @Override // app.measurement.MeasurementService
    public final List getFilteredUserProperties(String origin, String filter, AppInfo appInfo) {
        Parcel data = zza();
        // Here the strings are written before appInfo, the reverse of most methods, and the reader
        // must follow the same order.
        data.writeString(origin);
        data.writeString(filter);
        zzbn.zzc(data, appInfo);
        Parcel reply = zzP(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final List queryUserProperties(String appId, String origin, String filter, boolean flag) {
        Parcel data = zza();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(filter);
        int i = zzbn.zza;
        // The flag is encoded the same way as in getUserProperties: 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = zzP(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyValue.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.measurement.MeasurementService
    public final void resetAnalyticsState(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzc(20, data);
    }

    @Override // app.measurement.MeasurementService
    public final byte[] fetchConfigBytes(String appId, EventParams eventParams) {
        Parcel data = zza();
        // eventParams goes first and appId second, the reverse of the Java parameter order; the
        // order on the wire, not the order in the signature, decides what is read.
        zzbn.zzc(data, eventParams);
        data.writeString(appId);
        Parcel reply = zzP(9, data);
        // The reply carries one byte array, which createByteArray copies out before the parcel is
        // recycled.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // app.measurement.MeasurementService
    public final void performRegistration(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzc(6, data);
    }

    @Override // app.measurement.MeasurementService
    public final void clearPreferences(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzc(26, data);
    }

    @Override // app.measurement.MeasurementService
    public final void setMinimumSessionDuration(AppInfo appInfo) {
        Parcel data = zza();
        zzbn.zzc(data, appInfo);
        zzc(25, data);
    }

    @Override // app.measurement.MeasurementService
    public final void recordDeepLink(long timestamp, String name, String origin, String appId) {
        Parcel data = zza();
        // The arguments are written as a raw long and strings rather than as parcelables: the
        // timestamp first, then name, origin and appId, in that order.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        zzc(10, data);
    }

    @Override // app.measurement.MeasurementService
    public final void storeUserProperty(UserPropertyValue userPropertyValue, AppInfo appInfo) {
        Parcel data = zza();
        // As in storeConditionalProperty, the value is sent before appInfo.
        zzbn.zzc(data, userPropertyValue);
        zzbn.zzc(data, appInfo);
        zzc(2, data);
    }
}
