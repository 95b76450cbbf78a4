/*
 * The home screen pages through one movie category, starting from the view model's current
 * category, and its menu switches category or opens favorites. Switching goes through a
 * radio-button dialog, and the choice sets the title and reloads the list.
 */
package com.peltevex.moviedb.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.peltevex.moviedb.R
import com.peltevex.moviedb.databinding.DialogCategoryBinding
import com.peltevex.moviedb.ui.base.BaseActivity
import com.peltevex.moviedb.ui.favorite.FavoriteActivity

class MainActivity : BaseActivity() {
    private val viewModel: MainViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from the view model, so a recreated activity keeps the chosen category.
        setTitle(viewModel.category.title)
        showPages(viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_category -> showCategoryDialog()
            R.id.action_favorite -> startActivity(Intent(this, FavoriteActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true so the menu event stops here.
        return true
    }

    private fun showCategoryDialog() {
        val dialogBinding = DialogCategoryBinding.inflate(layoutInflater)
        val radios = mapOf(
            Category.NOW_PLAYING to dialogBinding.radioNowPlaying,
            Category.POPULAR to dialogBinding.radioPopular,
            Category.TOP_RATED to dialogBinding.radioTopRated,
            Category.UPCOMING to dialogBinding.radioUpcoming
        )
        // The current category is checked before the listener is set, so this pre-check triggers
        // no reload.
        radios.getValue(viewModel.category).isChecked = true
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.category)
            .setView(dialogBinding.root)
            .show()
        // The checked radio's id is mapped back to its category, and first throws if the id
        // matches none of the four mapped radios. One tap then closes the dialog, sets the title
        // and reloads.
        dialogBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val category = radios.entries.first { it.value.id == checkedId }.key
            dialog.dismiss()
            setTitle(category.title)
            viewModel.selectCategory(category)
        }
    }
}
