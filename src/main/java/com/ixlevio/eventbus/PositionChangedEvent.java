package com.ixlevio.eventbus;

/** The device's position, posted by MainActivity on each location fix. */
public class PositionChangedEvent {

    public double latitude;
    public double longitude;
    public String city;

    public PositionChangedEvent(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }
}
