/*
 * Covers platform glue. It tests typed Bundle keys round-tripped through a Parcel, a Binder stub
 * that decodes location callbacks by transaction code, and a network constraint controller fed by
 * ConnectivityManager callbacks. It also tests a Retrofit weather client pointed at a local
 * server, a fragment wrapping a dialog, and small component-callback and bitmap value helpers.
 * Parcels are built by hand in the layout the stub reads and rewound before use. The dialog tests
 * run the main looper so that posted show and cancel work finishes before the assertions.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import projekt.launcher.models.weather.WeatherResponse;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class PlatformGlueTest {
    /**
     * The Robolectric application context, used for system services and the weather client.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bundleHolderParcelsAndBundleKindsWork() {
        Bundle bundle = new Bundle();
        // Each BundleType writes and reads its own value kind under a key, and fromString parses
        // text into that kind.
        BundleType.INT.write(bundle, "i", 7);
        BundleType.LONG.write(bundle, "l", BundleType.LONG.fromString("9"));
        BundleType.BOOLEAN.write(bundle, "b", BundleType.BOOLEAN.fromString("true"));
        BundleType.DOUBLE.write(bundle, "d", 1.5);
        // "null" parses to null for the nullable kind and reads back as null.
        BundleType.NULLABLE_VALUE.write(bundle, "s", BundleType.NULLABLE_VALUE.fromString("null"));
        Parcel parcel = Parcel.obtain();
        new ParcelableBundleHolder(bundle).writeToParcel(parcel, 0);
        // Rewinds so the creator reads from the start of what was just written.
        parcel.setDataPosition(0);
        Bundle back = ParcelableBundleHolder.CREATOR.createFromParcel(parcel).bundle;
        assertEquals(7, BundleType.INT.read("i", back));
        assertEquals(9L, BundleType.LONG.read("l", back));
        assertEquals(true, BundleType.BOOLEAN.read("b", back));
        assertEquals(1.5, BundleType.DOUBLE.read("d", back));
        assertNull(BundleType.NULLABLE_VALUE.read("s", back));
        // toString gives the type's name, "integer" for INT.
        assertEquals("integer", BundleType.INT.toString());
        assertTrue(BundleType.NULLABLE_VALUE.nullable);
        // Unrecognised boolean text such as "yes" throws rather than reading as false.
        assertThrows(IllegalArgumentException.class, () -> BundleType.BOOLEAN.fromString("yes"));
    }

    @Test
    public void locationCallbackTransactions() throws Exception {
        List<Object> events = new ArrayList<>();
        // Records the latitude of each location and a marker for each finish, so the event list
        // shows which transactions reached a callback.
        FusedLocationProviderCallbackStub stub = new FusedLocationProviderCallbackStub() {
            @Override
            public void onLocationData(LocationData data) {
                events.add(data.location.getLatitude());
            }

            @Override
            public void onFinished() {
                events.add("finished");
            }
        };
        Location location = new Location("gps");
        location.setLatitude(52.5);
        // Code 1 carries LocationData and a payload and reaches onLocationData; code 2 carries
        // only a payload and reaches onFinished.
        assertTrue(stub.transact(1, call(stub, new LocationData(location), new CallbackPayload(0)), null, 0));
        assertTrue(stub.transact(2, call(stub, new CallbackPayload(0)), null, 0));
        // Code 3 is not handled, so transact returns false.
        assertFalse(stub.transact(3, call(stub), null, 0));
        // A trailing int after the payload makes the data malformed; the stub writes a
        // BadParcelableException into the reply, which readException rethrows, and onFinished is
        // not called a second time.
        Parcel extra = call(stub, new CallbackPayload(0), 5);
        Parcel reply = Parcel.obtain();
        stub.transact(2, extra, reply, 0);
        assertThrows(BadParcelableException.class, reply::readException);
        assertEquals(List.of(52.5, "finished"), events);
    }

    /**
     * Builds a transaction parcel: the interface token first, then each value in order.
     */
    static Parcel call(StubBase stub, Object... values) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        for (Object value : values) {
            // Integers go in raw; any other value is treated as Parcelable and preceded by 1, the
            // non-null marker that AIDL-style parcels put before an object.
            if (value instanceof Integer) {
                data.writeInt((Integer) value);
            } else {
                data.writeInt(1);
                ((android.os.Parcelable) value).writeToParcel(data, 0);
            }
        }
        // Rewinds so the stub reads from the first byte.
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void networkConstraintFlowsAndRules() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkConstraintController controller = new NetworkConstraintController(manager);
        TrackedRequest request = new TrackedRequest(new NetworkRequest.Builder().build(), 2);
        List<Object> seen = new ArrayList<>();
        // Collects every value the flow emits into seen.
        controller.observeConstraints(request).collect(seen::add);
        // The shadow exposes the callback the controller registered, so network events can be
        // simulated by calling it directly.
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        // Availability emits true and loss emits false, in that order.
        callback.onAvailable(manager.getActiveNetwork());
        callback.onLost(manager.getActiveNetwork());
        assertEquals(List.of(true, false), seen);
        // With a null NetworkRequest, a value of 2 counts as satisfied and 1 as not constrained,
        // while the request holding a real NetworkRequest makes isCurrentlyConstrained throw
        // IllegalStateException.
        assertTrue(controller.isSatisfiedBy(new ConstraintParams(new TrackedRequest(null, 2))));
        assertFalse(controller.isCurrentlyConstrained(new ConstraintParams(new TrackedRequest(null, 1))));
        assertThrows(IllegalStateException.class, () -> controller.isCurrentlyConstrained(new ConstraintParams(request)));
    }

    @Test
    public void weatherQueriesReachTheLocalServer() throws Exception {
        // The server lives for the whole test and is stopped in finally even when an assertion
        // fails.
        WeatherServer server = WeatherServer.start();
        try {
            // Points the client at the local server; it is set before the client is created.
            Prefs.getInstance().sharedPreferences.edit()
                    .putString("weather_base_url", server.baseUrl()).commit();
            WeatherService service = WeatherClient.create(context);
            // body() holds the parsed response: the name, the first weather description and
            // main.temp.
            WeatherResponse berlin = service.getWeatherByQuery("berlin,de", "key").execute().body();
            assertEquals("Berlin", berlin.name);
            assertEquals("broken clouds", berlin.weather.get(0).description);
            assertEquals(281.2, berlin.main.temp, 0);
            WeatherResponse near = service.getWeatherByLocation(40.0, -3.0, "key").execute().body();
            assertEquals("Madrid", near.name);
            assertEquals(40.42, near.coord.lat, 0);
            // Errors come back as HTTP codes rather than exceptions: an unknown city gives 404 and
            // a missing key gives 401.
            Response<WeatherResponse> unknown = service.getWeatherByQuery("Atlantis", "key").execute();
            assertEquals(404, unknown.code());
            assertEquals(401, service.getWeatherByQuery("Berlin", null).execute().code());
        } finally {
            server.stop();
        }
    }

    @Test
    public void dialogFragmentShowsAndForwardsCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentManager manager = new FragmentManager(activity);
        // Wrapping a null dialog throws NullPointerException.
        assertThrows(NullPointerException.class, () -> DialogWrapperFragment.wrapDialog(null, null));
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        // Id 42 lets the container find this text view once the dialog is showing.
        text.setId(42);
        dialog.setContentView(text);
        List<Object> cancels = new ArrayList<>();
        DialogWrapperFragment fragment = DialogWrapperFragment.wrapDialog(dialog, cancels::add);
        // The container reports a view before showing, but findView returns null until the dialog
        // has been shown.
        FragmentViewContainer container = new FragmentViewContainer(fragment, null);
        assertTrue(container.hasView());
        assertNull(container.findView(42));
        // Showing registers the fragment with the manager and displays the wrapped dialog once the
        // looper runs.
        fragment.show(manager, "wrapped");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment, manager.fragments.get(0));
        assertTrue(dialog.isShowing());
        assertSame(text, container.findView(42));
        // Cancelling passes the dialog itself to the listener after the looper runs.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(dialog), cancels);

        // With no wrapped dialog, showing falls back to an AlertDialog, and a container around it
        // has no view.
        DialogWrapperFragment empty = new DialogWrapperFragment();
        empty.show(manager, "empty");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new FragmentViewContainer(empty, null).hasView());
        // A one-argument container around a plain fragment has no view, and findView throws
        // IllegalStateException.
        FragmentViewContainer plain = new FragmentViewContainer(new BaseFragment());
        assertFalse(plain.hasView());
        assertThrows(IllegalStateException.class, () -> plain.findView(42));
    }

    @Test
    public void contextCheckComponentCallbacksAndBitmapProvider() {
        // A non-null context passes the check; null throws NullPointerException.
        AppCompatContextWrapper.checkContext(context);
        assertThrows(NullPointerException.class, () -> AppCompatContextWrapper.checkContext(null));
        List<Object> events = new ArrayList<>();
        ServiceCallback callback = new ServiceCallback() {
            @Override
            public void onComponentEvent(int userId, ComponentName component) {
                events.add(userId);
            }

            @Override
            public void onFailure(int userId) {
                events.add("failed " + userId);
            }
        };
        ComponentName component = new ComponentName("p", "p.C");
        // Kind 0 calls onComponentEvent with the given user id, 10.
        new ComponentCallbackTask(callback, component, 10, (byte) 0).run();
        // Kind 1 calls onComponentEvent with -1 and then onFailure with 11.
        new ComponentCallbackTask(callback, component, 11, (byte) 1).run();
        // A null component throws before any callback runs, so nothing is recorded for user 12.
        assertThrows(NullPointerException.class, () -> new ComponentCallbackTask(callback, null, 12, (byte) 0).run());
        assertEquals(List.of(10, -1, "failed 11"), events);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // createValue wraps the same bitmap in a BitmapHolder inside a ValueHolder of kind 2.
        ValueHolder value = (ValueHolder) new BitmapProvider(bitmap).createValue();
        assertSame(bitmap, ((BitmapHolder) value.model).bitmap);
        assertEquals(2, value.kind);
    }
}
