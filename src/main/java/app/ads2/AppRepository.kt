package app.ads2

import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.RemoteConfigModel

/** Remote settings of the app: the ad configuration and the translation ad counter. */
interface AppRepository {
    fun getRemoteAdConfig(): RemoteConfigModel?
    fun getTranslateCounter(): Long
}
