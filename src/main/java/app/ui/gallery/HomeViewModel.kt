package app.ui.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads4.GalleryRepository
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.GalleryModels

/** The gallery's images (the repository's last scan) and the folder chosen on the folder sheet. */
class HomeViewModel(val repository: GalleryRepository) : ViewModel() {
    val selectedGalleryModel = MutableLiveData<GalleryModels>()
}
