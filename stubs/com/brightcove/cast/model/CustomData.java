// Stands in for the cast plugin's custom data sent to the receiver.
package com.brightcove.cast.model;

public class CustomData {
}
