/*
 * Turns the repository's SearchImageState values into the dialog's SearchState for one image,
 * writing the view model's _state directly. Each branch tags the new state with the imageUri given
 * at construction. Because of that, an Error keeps its image, and a later SearchStarted can retry
 * it through handleEvent.
 */
package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.net.Uri
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.features.search_by_images.network.SearchImageState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SearchImageStateCollector(
    private val viewModel: SearchByImageViewModel,
    private val imageUri: Uri
) : FlowCollector<SearchImageState> {
    override suspend fun emit(value: SearchImageState) {
        when (value) {
            is SearchImageState.Initial -> {
                viewModel._state.update { SearchState.Loading(imageUri) }
            }

            is SearchImageState.Processing -> {
                viewModel._state.update { SearchState.Loading(imageUri) }
            }

            is SearchImageState.ResultsLoaded -> {
                viewModel._state.update {
                    val titles = value.results
                    // An empty result list becomes an Error with the nothing-found text, so a
                    // ResultsLoaded state built here always holds at least one title.
                    if (titles.isNotEmpty()) {
                        SearchState.ResultsLoaded(imageUri, titles)
                    } else {
                        SearchState.Error(
                            imageUri,
                            MyApplication.get()
                                .getString(R.string.nothing_was_found)
                        )
                    }
                }
            }

            is SearchImageState.Error -> {
                viewModel._state.update {
                    SearchState.Error(imageUri, value.message)
                }
            }
        }
    }
}
