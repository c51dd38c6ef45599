// Stand-in for AdColony's AdColonyInterstitialListener (no registry here serves the SDK); the app only
// declares fields of it.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
}
