// Stand-in for AdColony's AdColonyInterstitial (no registry here serves the SDK); the app only declares fields of it.
package com.adcolony.sdk;

public class AdColonyInterstitial {
}
