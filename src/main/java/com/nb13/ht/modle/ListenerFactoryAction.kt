/*
 * Builds a fresh PlayerListener bound to owner on each call.
 */
package com.nb13.ht.modle

class ListenerFactoryAction(private val owner: TtsPlayer) : () -> PlayerListener{

    override  fun  invoke()  =  PlayerListener  (  owner  )
}
