/*
 * Binds a list-item layout to a view model's observable fields and forwards its clicks to that
 * view model. mapBindings fills a 45-slot view array that the constructors split between the base
 * class and init. Field changes reach onFieldChange, which sets one bit per field in dirtyFlags
 * under a lock. executeBindings later takes and clears those bits, re-reads only the fields whose
 * bits are set, and updates only the views that depend on them. Clicks on six views arrive through
 * ItemClickListener ids 1 to 6 and are routed by onClick.
 */
package app.binding

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.ui.ClickHandlerHost
import app.ui.ItemClickListener
import app.util.DrawableUtils
import app.util.ViewUtils
import com.jalmero.vcoding.R
import com.kyleduo.switchbutton.SwitchButton

/**
 * The base class receives slots 1 to 11 of the mapped array in a fixed order that must match its
 * parameters. Slot 0, the outer ConstraintLayout, is touched only in init.
 */
class ListItemBinding2 private constructor(view: View, bindings: Array<Any?>) : ItemListBindingBase(
    view,
    bindings[6] as ConstraintLayout?,
    bindings[9] as ConstraintLayout?,
    bindings[10] as ImageView?,
    bindings[8] as ImageView?,
    bindings[7] as ImageView?,
    bindings[3] as RecyclerView?,
    bindings[4] as RecyclerView?,
    bindings[5] as SwitchButton?,
    bindings[2] as TextView?,
    bindings[11] as TextView?,
    bindings[1] as TextView?), ClickHandlerHost {

  /**
   * Maps the view hierarchy once and hands the array to the private constructor, so the same array
   * serves both the base-class call and init.
   */
  constructor(view: View) : this(view, mapBindings(view))

  /**
   * One bit per observed field: 0x1 queuedCount, 0x2 selectionMode, 0x4
   * directCount, 0x8 directMode, 0x10 listening. Bit 0x40 is set only in init, so the
   * first pass in executeBindings() runs every block.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  /**
   * Clears the tags that data binding used to find these views in the layout, then setRootTag ties
   * the root view to this binding.
   */
  init {
    rootLayout.setTag(null)
    contentLayout.setTag(null)
    firstImageView.setTag(null)
    secondImageView.setTag(null)
    thirdImageView.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    firstRecyclerView.setTag(null)
    secondRecyclerView.setTag(null)
    switchButton.setTag(null)
    firstTextView.setTag(null)
    secondTextView.setTag(null)
    thirdTextView.setTag(null)
    setRootTag(view)
  }

  /**
   * These are initialized after the first init block but before the second, which calls
   * requestRebind(). Properties and init blocks run in declaration order, so the callbacks exist
   * before the first bind. Each id matches a branch in onClick.
   */
  val mCallback2: ItemClickListener = ItemClickListener(this, 2)
  val mCallback5: ItemClickListener = ItemClickListener(this, 5)
  val mCallback1: ItemClickListener = ItemClickListener(this, 1)
  val mCallback4: ItemClickListener = ItemClickListener(this, 4)
  val mCallback6: ItemClickListener = ItemClickListener(this, 6)
  val mCallback3: ItemClickListener = ItemClickListener(this, 3)

  /**
   * The lock matches every other write to dirtyFlags; requestRebind then schedules the first
   * executeBindings.
   */
  init {
    synchronized(this) {
      this.dirtyFlags = 0x40L
    }
    requestRebind()
  }

  /**
   * Returns true while any bit is set, including the 0x40 first-pass bit before the first
   * executeBindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Applies every change pending in dirtyFlags to the views.
   */
  override fun executeBindings() {
    // The bits are copied and cleared under the lock, so a field change that arrives while views
    // are being updated sets fresh bits and triggers another pass instead of being lost.
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val viewModel = this.viewModel
    // Mask 0x60 covers a view-model change (0x20) and the first pass (0x40). With no view model,
    // all three values stay null.
    val firstAdapter = if ((dirtyFlags and 0x60L) != 0L && viewModel != null) viewModel.directAdapter else null
    val secondAdapter = if ((dirtyFlags and 0x60L) != 0L && viewModel != null) viewModel.queuedAdapter else null
    val itemTouchHelper = if ((dirtyFlags and 0x60L) != 0L && viewModel != null) viewModel.itemTouchHelper else null
    var secondPosition: Int = 0
    var toggleValue: Boolean = false
    var toggleDrawable: Drawable? = null
    var firstPosition: Int = 0
    var firstListVisibility: Int = 0
    var animatingValue: Boolean = false
    var animationVisibility: Int = 0
    var secondListVisibility: Int = 0
    var showFirstList: androidx.databinding.ObservableBoolean? = null
    var showFirstListValue: Boolean = false
    // Each updateRegistration(n, field) call below registers the field with local id n;
    // onFieldChange() maps that id back to the dirty bit that field owns.
    if ((dirtyFlags and 0x7fL) != 0L) {
      // Mask 0x61 re-reads queuedCount when it changed, when the view model changed, or on the
      // first pass. With a null view model, secondPosition stays 0, and the second list scrolls to
      // position 0.
      if ((dirtyFlags and 0x61L) != 0L) {
        val secondScrollPosition = if (viewModel != null) viewModel.queuedCount else null
        updateRegistration(0, secondScrollPosition)
        if (secondScrollPosition != null) {
          secondPosition = secondScrollPosition.get()
        }
      }
      // Mask 0x6a also includes directMode (0x8), because the text-visibility rule below needs the
      // toggle value whenever directMode changes.
      if ((dirtyFlags and 0x6aL) != 0L) {
        val toggleState = if (viewModel != null) viewModel.selectionMode else null
        updateRegistration(1, toggleState)
        if (toggleState != null) {
          toggleValue = toggleState.get()
        }
        if ((dirtyFlags and 0x62L) != 0L) {
          dirtyFlags = dirtyFlags or (if (toggleValue) 0x10000L else 0x8000L)
        }
        if ((dirtyFlags and 0x6aL) != 0L) {
          // The 0x40000 bit records that the toggle is on, and it gates the extra directMode read
          // below.
          dirtyFlags = dirtyFlags or (if (toggleValue) 0x40000L else 0x20000L)
        }
        // The drawable is resolved only when the toggle bit or a first or view-model pass is set;
        // otherwise it stays null and is not applied.
        toggleDrawable = if ((dirtyFlags and 0x62L) != 0L) DrawableUtils.getDrawable(thirdImageView.getContext(), if (toggleValue) R.drawable.toggle_on else R.drawable.toggle_off) else null
      }
      if ((dirtyFlags and 0x64L) != 0L) {
        val firstScrollPosition = if (viewModel != null) viewModel.directCount else null
        updateRegistration(2, firstScrollPosition)
        if (firstScrollPosition != null) {
          firstPosition = firstScrollPosition.get()
        }
      }
      if ((dirtyFlags and 0x68L) != 0L) {
        showFirstList = if (viewModel != null) viewModel.directMode else null
        updateRegistration(3, showFirstList)
        if (showFirstList != null) {
          showFirstListValue = showFirstList.get()
        }
        if ((dirtyFlags and 0x68L) != 0L) {
          dirtyFlags = dirtyFlags or (if (showFirstListValue) 0x4400L else 0x2200L)
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two lists is shown. For
        // example, directMode true shows the first list and hides the second.
        firstListVisibility = if (showFirstListValue) 0 else 8
        secondListVisibility = if (showFirstListValue) 8 else 0
      }
      if ((dirtyFlags and 0x70L) != 0L) {
        val animating = if (viewModel != null) viewModel.listening else null
        updateRegistration(4, animating)
        if (animating != null) {
          animatingValue = animating.get()
        }
        if ((dirtyFlags and 0x70L) != 0L) {
          dirtyFlags = dirtyFlags or (if (animatingValue) 0x100L else 0x80L)
        }
        // listening true gives 0, so contentLayout becomes visible; false gives 8 and hides it.
        animationVisibility = if (!animatingValue) 8 else 0
      }
    }
    var showText: Boolean = false
    // A toggle change alone does not set 0x8, but the text rule below also needs directMode, so
    // it is read and registered again here.
    if ((dirtyFlags and 0x40000L) != 0L) {
      if (viewModel != null) {
        showFirstList = viewModel.directMode
      }
      updateRegistration(3, showFirstList)
      if (showFirstList != null) {
        showFirstListValue = showFirstList.get()
      }
      if ((dirtyFlags and 0x68L) != 0L) {
        dirtyFlags = dirtyFlags or (if (showFirstListValue) 0x4400L else 0x2200L)
      }
      showText = !showFirstListValue
    }
    var textVisibility: Int = 0
    // firstTextView is visible only when the toggle is on and directMode is off. Toggle true with
    // directMode false gives 0 (visible); toggle false always gives 8.
    if ((dirtyFlags and 0x6aL) != 0L) {
      if (!toggleValue) {
        showText = false
      }
      dirtyFlags = dirtyFlags or (if (showText) 0x1000L else 0x800L)
      textVisibility = if (showText) 0 else 8
    }
    // Only the first pass carries 0x40, so listeners and the 16 text size are applied once rather
    // than on every field change.
    if ((dirtyFlags and 0x40L) != 0L) {
      this.rootLayout.setOnClickListener(mCallback4)
      this.secondImageView.setOnClickListener(mCallback6)
      this.thirdImageView.setOnClickListener(mCallback5)
      // Listener ids line up with onClick: 1 thirdTextView, 2 firstTextView, 3 switchButton, 4
      // rootLayout, 5 thirdImageView, 6 secondImageView.
      this.switchButton.setOnClickListener(mCallback3)
      ViewUtils.applyTextSize(this.firstTextView, 16)
      this.firstTextView.setOnClickListener(mCallback2)
      ViewUtils.applyTextSize(this.secondTextView, 16)
      ViewUtils.applyTextSize(this.thirdTextView, 16)
      this.thirdTextView.setOnClickListener(mCallback1)
    }
    if ((dirtyFlags and 0x70L) != 0L) {
      this.contentLayout.setVisibility(animationVisibility)
      val imageView: View = this.firstImageView
      // Start or stop the background animation of the image
      val animation = imageView.getBackground() as AnimationDrawable
      if (animatingValue) {
        animation.start()
      } else if (!animatingValue) {
        animation.stop()
      }
    }
    if ((dirtyFlags and 0x62L) != 0L) {
      this.thirdImageView.setImageDrawable(toggleDrawable)
    }
    // Adapters are bound before the scroll blocks below, so on a pass that sets both, each list
    // scrolls with its new adapter already attached.
    if ((dirtyFlags and 0x60L) != 0L) {
      ViewUtils.bindAdapter(this.firstRecyclerView, firstAdapter)
      ViewUtils.bindAdapter(this.secondRecyclerView, secondAdapter)
      // Attach the item touch helper to the second list
      val recyclerView = this.secondRecyclerView
      val helper = itemTouchHelper!!
      // The helper is reattached only when it belongs to a different list; it is detached from
      // the old list first, so it stays registered on a single list.
      helper.attachToRecyclerView(recyclerView)
    }
    // Runs when directCount changed, or on a first or view-model pass. firstPosition is 0 if the
    // view model or field is null.
    if ((dirtyFlags and 0x64L) != 0L) {
      // Smooth scroll the first list to its position
      this.firstRecyclerView.smoothScrollToPosition(firstPosition)
    }
    // Both visibilities come from the same directMode value, so the lists are always switched
    // together.
    if ((dirtyFlags and 0x68L) != 0L) {
      this.firstRecyclerView.setVisibility(firstListVisibility)
      this.secondRecyclerView.setVisibility(secondListVisibility)
    }
    if ((dirtyFlags and 0x61L) != 0L) {
      // Smooth scroll the second list to its position
      this.secondRecyclerView.smoothScrollToPosition(secondPosition)
    }
    // textVisibility was worked out above from both the toggle and directMode. For example, toggle
    // on with directMode on leaves showText false and gives 8.
    if ((dirtyFlags and 0x6aL) != 0L) {
      this.firstTextView.setVisibility(textVisibility)
    }
  }

  /**
   * Each branch passes the clicked view to the view model, so the view model tells the six sources
   * apart by view. With no view model set, a click does nothing.
   */
  override fun onClick(view: View, i: Int) {
    val viewModel = this.viewModel

    when (i) {
      1 -> {
        if (viewModel != null) {
          viewModel.onClick(view)
        }
      }
      2 -> {
        if (viewModel != null) {
          viewModel.onClick(view)
        }
      }
      3 -> {
        if (viewModel != null) {
          viewModel.onClick(view)
        }
      }
      4 -> {
        if (viewModel != null) {
          viewModel.onClick(view)
        }
      }
      5 -> {
        if (viewModel != null) {
          viewModel.onClick(view)
        }
      }
      6 -> {
        if (viewModel != null) {
          viewModel.onClick(view)
        }
      }
    }
  }

  /**
   * localFieldId is the id given to updateRegistration in executeBindings. Only fieldId 0 marks
   * the field dirty; any other fieldId, or an unknown local id, returns false and leaves
   * dirtyFlags unchanged.
   */
  override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
    when (localFieldId) {
      0 -> {
        obj as androidx.databinding.ObservableInt?
        return onChangeFieldIndexFlag(fieldId)
      }
      1 -> {
        obj as androidx.databinding.ObservableBoolean?
        return onChangeFieldList(fieldId)
      }
      2 -> {
        obj as androidx.databinding.ObservableInt?
        return onChangeFieldIndex(fieldId)
      }
      3 -> {
        obj as androidx.databinding.ObservableBoolean?
        return onChangeFieldToggle(fieldId)
      }
      4 -> {
        // Bit 0x10 drives the animation block, which is masked by 0x70 in executeBindings().
        obj as androidx.databinding.ObservableBoolean?
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x10L
          }
          return true
        }
        return false
      }
    }
    return false
  }

  /**
   * This sets bit 0x1, which is owned by queuedCount (local id 0).
   */
  fun onChangeFieldIndexFlag(localFieldId: Int): Boolean {
    // Only fieldId 0 sets the bit; any other value returns false.
    when (localFieldId) {
      0 -> {
        synchronized(this) {
          this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * This sets bit 0x2, which is owned by selectionMode (local id 1).
   */
  fun onChangeFieldList(localFieldId: Int): Boolean {
    // As with the other handlers, only fieldId 0 marks the binding dirty.
    when (localFieldId) {
      0 -> {
        synchronized(this) {
          this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * This sets bit 0x4, which is owned by directCount (local id 2).
   */
  fun onChangeFieldIndex(localFieldId: Int): Boolean {
    // Only fieldId 0 marks the binding dirty, which later triggers a new smooth scroll of the
    // first list.
    when (localFieldId) {
      0 -> {
        synchronized(this) {
          this.dirtyFlags = this.dirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  /**
   * This sets bit 0x8, which is owned by directMode (local id 3).
   */
  fun onChangeFieldToggle(localFieldId: Int): Boolean {
    // Only fieldId 0 marks the binding dirty. That bit drives both the list visibility and the
    // text-visibility rule in executeBindings.
    when (localFieldId) {
      0 -> {
        synchronized(this) {
          this.dirtyFlags = this.dirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  companion object {
    @JvmField
    val sViewIds: SparseIntArray = SparseIntArray()

    init {
      // Each put assigns one layout id to one slot. For example, R.id.image_0187 goes to slot 37,
      // which mapBindings later checks as an ImageView.
      sViewIds.put(R.id.guideline_0162, 12)
      sViewIds.put(R.id.guideline_0161, 13)
      sViewIds.put(R.id.guideline_0163, 14)
      sViewIds.put(R.id.guideline_0160, 15)
      sViewIds.put(R.id.guideline_014c, 16)
      sViewIds.put(R.id.guideline_014b, 17)
      sViewIds.put(R.id.guideline_014d, 18)
      sViewIds.put(R.id.guideline_014a, 19)
      sViewIds.put(R.id.guideline_0123, 20)
      sViewIds.put(R.id.guideline_0122, 21)
      sViewIds.put(R.id.guideline_0124, 22)
      sViewIds.put(R.id.guideline_0121, 23)
      sViewIds.put(R.id.list_01f8, 24)
      sViewIds.put(R.id.guideline_00c8, 25)
      sViewIds.put(R.id.guideline_00c7, 26)
      sViewIds.put(R.id.guideline_00c9, 27)
      sViewIds.put(R.id.guideline_00c6, 28)
      sViewIds.put(R.id.panel_0075, 29)
      sViewIds.put(R.id.guideline_012c, 30)
      sViewIds.put(R.id.guideline_012b, 31)
      sViewIds.put(R.id.guideline_012d, 32)
      sViewIds.put(R.id.guideline_012a, 33)
      sViewIds.put(R.id.guideline_0102, 34)
      sViewIds.put(R.id.guideline_0135, 35)
      sViewIds.put(R.id.guideline_011c, 36)
      sViewIds.put(R.id.image_0187, 37)
      sViewIds.put(R.id.guideline_00ce, 38)
      sViewIds.put(R.id.guideline_011f, 39)
      sViewIds.put(R.id.guideline_00c0, 40)
      sViewIds.put(R.id.guideline_00bf, 41)
      sViewIds.put(R.id.guideline_010f, 42)
      sViewIds.put(R.id.image_0245, 43)
      sViewIds.put(R.id.label_0246, 44)
    }

    /**
     * The size 45 covers slots 0 to 44: slots 0 to 11 come from bound views and 12 to 44 from
     * sViewIds.
     */
    private fun mapBindings(view: View): Array<Any?> {
      val bindings: Array<Any?> = androidx.databinding.ViewDataBinding.mapBindings(view, 45, sViewIds)
      // The remaining bound views are only type-checked
      bindings[29] as ConstraintLayout?
      bindings[41] as Guideline?
      bindings[40] as Guideline?
      bindings[28] as Guideline?
      bindings[26] as Guideline?
      bindings[25] as Guideline?
      bindings[27] as Guideline?
      bindings[38] as Guideline?
      bindings[34] as Guideline?
      bindings[42] as Guideline?
      bindings[36] as Guideline?
      bindings[39] as Guideline?
      bindings[23] as Guideline?
      bindings[21] as Guideline?
      bindings[20] as Guideline?
      bindings[22] as Guideline?
      bindings[33] as Guideline?
      bindings[31] as Guideline?
      bindings[30] as Guideline?
      bindings[32] as Guideline?
      bindings[35] as Guideline?
      bindings[19] as Guideline?
      bindings[17] as Guideline?
      bindings[16] as Guideline?
      bindings[18] as Guideline?
      bindings[15] as Guideline?
      bindings[13] as Guideline?
      bindings[12] as Guideline?
      bindings[14] as Guideline?
      bindings[37] as ImageView?
      bindings[24] as RecyclerView?
      bindings[43] as ImageView?
      bindings[44] as TextView?
      return bindings
    }
  }
}
