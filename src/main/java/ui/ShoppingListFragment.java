/*
 * Shows one of two product lists passed in the arguments as a checklist, choosing the standard or
 * vegetarian list from the stored STANDARD_DIET flag, which defaults to true. onCreate reads the
 * lists and preferences, onCreateView finds the widgets, and onViewCreated needs both to set the
 * radios and build the adapter. Toggling the standard radio stores the diet and swaps the
 * adapter's list; ticking a row flips a stored per-product flag keyed by count times 100 plus
 * position.
 */
package ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

import app.data.AppPreferences;
import app.model.Batch;

/**
 * Shopping list with a standard and a vegetarian product list
 */
public class ShoppingListFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

  /* Retrieve list */
  public Batch standardProduct, vegetarianProduct;

  /* Widgets */
  public RecyclerView productList;
  public RadioButton standardRadio;
  public RadioButton vegetarianRadio;

  /* Persistence */
  public AppPreferences dietPrefs;
  public ShoppingProductAdapter adapter;

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    /* Product lists from the arguments */
    final Bundle bundle = getArguments();
    if(bundle != null) {
      // getParcelable gives null for a missing key, and without an arguments bundle both lists
      // stay null.
      standardProduct = bundle.getParcelable("STANDARD_PRODUCT");
      vegetarianProduct = bundle.getParcelable("VEGETARIAN_PRODUCT");
    }

    /* Retrieve preferences */
    dietPrefs = new AppPreferences(getContext());
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    // The radios are set before their listeners are attached at the end of this method, so
    // restoring the saved choice does not reach onCheckedChanged.
    if(dietPrefs.preferences.getBoolean("STANDARD_DIET", true)) {
      standardRadio.setChecked(true);
      vegetarianRadio.setChecked(false);
    } else {
      standardRadio.setChecked(false);
      vegetarianRadio.setChecked(true);
    }

    /* Retrieve right list */
    final Batch products = dietPrefs.preferences.getBoolean("STANDARD_DIET", true) ? standardProduct : vegetarianProduct;

    /* Adapter */
    adapter = new ShoppingProductAdapter(products);
    // A span count of one lays the products out as a single column.
    final GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
    productList.setLayoutManager(manager);
    productList.setAdapter(adapter);

    /* Switch the list when the diet changes */
    standardRadio.setOnCheckedChangeListener(this);
    vegetarianRadio.setOnCheckedChangeListener(this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View root = inflater.inflate(R.layout.fragment_shopping_list, container, false);

    /* Widgets */
    productList = root.findViewById(R.id.lv_products);
    standardRadio = root.findViewById(R.id.rb_standard);
    vegetarianRadio = root.findViewById(R.id.rb_vegetarian);
    return root;
  }

  @Override
  public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    final int id = buttonView.getId();

    // Only the standard radio's events are handled: checked selects the standard list and
    // unchecked the vegetarian one, so the vegetarian radio's own events change nothing.
    if(id == R.id.rb_standard) {
      if(isChecked) {
        dietPrefs.setStandardDiet(true);
        adapter.updateProducts(standardProduct);

      } else {
        dietPrefs.setStandardDiet(false);
        adapter.updateProducts(vegetarianProduct);
      }
    }
  }

  public final class ShoppingProductAdapter extends RecyclerView.Adapter {

    public Batch products;

    public ShoppingProductAdapter(final Batch products) {
      this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
      final Context ctx = ShoppingListFragment.this.getContext();

      /* My layout */
      final View itemView =
              LayoutInflater.from(ctx)
                  .inflate(R.layout.select_reminder_item, viewGroup, false);
      return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
      final ProductViewHolder holder = (ProductViewHolder) viewHolder;
      final byte MASK = 100;

      // Example: a batch with count 3 and row 4 gives key 304; while positions stay below 100,
      // batches with different counts get separate key ranges.
      final int category = products.count * MASK;

      /* Retrieve product key */
      final int currentProduct = category + position;
      holder.checkBox.setChecked(dietPrefs.isShoppingOk(currentProduct));
      holder.checkBox.setText(products.values.get(position));
    }

    @Override
    public int getItemCount() {
      // Row count is the size of values, and each row's label is the value at its position.
      return products.values.size();
    }

    public void updateProducts(Batch products) {
      // A null batch is ignored and the current rows stay; otherwise a new Batch built from it
      // replaces the list and every row is redrawn.
      if(products == null) return;

      /* Copy */
      this.products = new Batch(products);
      notifyDataSetChanged();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      public CheckBox checkBox;

      public ProductViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.cb_select_rm);
        checkBox.setOnClickListener(this);
      }

      @Override
      public void onClick(final View v) {
        // NO_POSITION means the holder no longer maps to a row, for example while it is being
        // removed, so the click is dropped.
        final int position = getAdapterPosition();
        /* Discard */
        if(position == RecyclerView.NO_POSITION) return;

        /* Only the check box toggles the product */
        final int id = v.getId();
        if(id == R.id.cb_select_rm) {
          byte MASK = 100;

          // Same key formula as in onBindViewHolder, so the stored flag matches the row it was
          // read for.
          final int category = products.count * MASK;

          /* Retrieve product key */
          final int currentProduct = category + position;

          /* If you have ticked ok set to true false and viceversa */
          final boolean shoppingOk = !dietPrefs.isShoppingOk(currentProduct);
          // The new flag is written and committed, then the check box is set from a fresh read of
          // the stored flag rather than from shoppingOk.
          dietPrefs.editor.putBoolean("SHOPPING_OK_" + currentProduct, shoppingOk);
          dietPrefs.editor.commit();
          checkBox.setChecked(dietPrefs.isShoppingOk(currentProduct));
        }
      }
    }
  }
}
