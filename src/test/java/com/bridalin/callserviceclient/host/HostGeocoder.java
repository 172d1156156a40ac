package com.bridalin.callserviceclient.host;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder under the host: every Geocoder answers with the address of the last fix
 * the host gave (Host.locate).
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    /**
     * Shared by every Geocoder instance; null makes each lookup answer with an empty list.
     */
    static Address address;

    @Implementation
    protected static boolean isPresent() {
        // Reports a geocoder as available so callers that check first still go on to ask it.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return address == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
    }
}
