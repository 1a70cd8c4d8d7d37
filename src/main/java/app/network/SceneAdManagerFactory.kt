/*
 * Builds a new SceneAdManager from the receiver's context on each call.
 */
package app.network

import unnamed.SceneAdManager

class SceneAdManagerFactory(val receiver: NetworkChangeReceiver) :
    (() -> SceneAdManager) {

    override fun invoke(): SceneAdManager {
        return SceneAdManager(receiver.context)
    }
}
