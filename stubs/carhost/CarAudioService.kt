/*
 * Stand-in for the car's audio service (getCarService("audio")), part of the car stand-in.
 */
package carhost

import android.car.media.ICarAudio
import android.os.IBinder

class CarAudioService : ICarAudio.Stub(), ICarAudio by ICarAudio.Default() {
    override fun asBinder(): IBinder = this
}
