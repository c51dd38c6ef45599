// Stand-in for AdColony's AdColonyAdOptions (no registry here serves the SDK); the app only declares fields of it.
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
