/*
 * Holds the Application and the shop and location strings that a MapLocationViewModel needs, so
 * that a ViewModelProvider can construct the view model with them.
 */
package spice.mudra.csplocationcapture.models

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import spice.mudra.csplocationcapture.viewmodels.MapLocationViewModel

    class CSPShopDetailFactory(
        private val mApplication: Application,
        private val mState: String,
        private val mPincode: String,
        private val mCity: String,
        private val mDIstrict: String,
        private val mShopName: String,
        private val mShopAddress: String,
        private val mTaluka: String,
        private val mNevigateFrom: String
    )
        : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is never read: each call builds a new MapLocationViewModel, passing the
            // application by position and the other eight fields by name (mNevigateFrom goes into
            // mNevigate), then casts it unchecked to T.
            return MapLocationViewModel(
                this.mApplication,
                mState = this.mState,
                mPincode = this.mPincode,
                mCity = this.mCity,
                mDIstrict = this.mDIstrict,
                mShopName = this.mShopName,
                mShopAddress = this.mShopAddress,
                mTaluka = this.mTaluka,
                mNevigate = this.mNevigateFrom
            ) as T
        }
    }
