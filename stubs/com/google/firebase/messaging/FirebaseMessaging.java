// Stand-in for Firebase Cloud Messaging, the push service (plain).
package com.google.firebase.messaging;

/**
 * Unlike Firebase's class, this declares no members, so there is no getInstance() or token here.
 */
public class FirebaseMessaging {
}
