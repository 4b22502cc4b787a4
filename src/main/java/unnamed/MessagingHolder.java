/*
 * Holds one FirebaseMessaging instance, fixed at construction, for code that needs the messaging
 * client.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingHolder {
  public final FirebaseMessaging firebaseMessaging;
  
  public MessagingHolder(FirebaseMessaging firebaseMessaging)
  {
    this.firebaseMessaging = firebaseMessaging;
  }
}
