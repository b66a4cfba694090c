/*
 * Edits a goods item's attribute groups and returns them to the caller. initView builds one
 * inflated group block per GoodsNature from the intent. Each block is kept in groups and in
 * groupsLayout, in the same order, while value rows live only as children of the group's
 * valuesLayout and are read back by binding those children. Every add or delete calls renumber to
 * relabel titles and row numbers. save rebuilds fresh GoodsNature objects from the views, stops
 * with a toast at the first invalid entry, and otherwise returns is_nature and nature through
 * setResult.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsNature;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsNatureValue;
import com.velnora.lewaimai.shop.databinding.ActivityEditAttributesBinding;
import com.velnora.lewaimai.shop.databinding.ItemAttributeBinding;
import com.velnora.lewaimai.shop.databinding.ItemAttributeValuesBinding;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;

/**
 * A goods item's attributes (e.g. 辣度: 微辣/中辣/特辣): whether they are on (is_nature "1"/"0")
 * and the groups, each with a name, how many values a customer may choose, and its values (name,
 * extra price, open or not). 保存 hands is_nature and nature back to the add/edit goods screen.
 */
public class EditAttributesActivity extends BaseActivity {
    private ActivityEditAttributesBinding binding;
    /**
     * Created in code; group blocks are inflated into it, and it is the only view added to
     * binding.scroll.
     */
    private LinearLayout groupsLayout;
    /**
     * Follows groupsLayout's child order; a deletion removes from both, so renumber and save see
     * only live groups.
     */
    private final ArrayList<ItemAttributeBinding> groups = new ArrayList<>();
    /**
     * Toggled by ivAttribute. It changes only what is shown and the returned is_nature; existing
     * groups are kept either way.
     */
    private boolean open;

    @Override
    public void initView() {
        binding = ActivityEditAttributesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupsLayout = new LinearLayout(this);
        groupsLayout.setOrientation(LinearLayout.VERTICAL);
        binding.scroll.addView(groupsLayout);
        binding.toolbar.setTitleText("商品属性");
        binding.toolbar.setMenuText("保存");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                save();
            }
        });
        // A missing or unrecognised extra starts with attributes off.
        open = "1".equals(getIntent().getStringExtra("is_nature"));
        @SuppressWarnings("unchecked")
        ArrayList<GoodsNature> nature = (ArrayList<GoodsNature>) getIntent().getSerializableExtra("nature");
        if (nature != null) {
            for (GoodsNature group : nature) {
                addGroup(group);
            }
        }
        binding.ivAttribute.setOnClickListener(this);
        binding.tvAddAttribute.setOnClickListener(this);
        // Called after the groups are built, so the first screen already reflects the starting
        // flag.
        showOpen();
    }

    private void showOpen() {
        // On shows the group editor and its add button; off hides them and shows llDefault
        // instead.
        binding.ivAttribute.setImageResource(open ? R.mipmap.green_select : R.mipmap.wihite_no_select);
        binding.llDefault.setVisibility(open ? View.GONE : View.VISIBLE);
        binding.scroll.setVisibility(open ? View.VISIBLE : View.GONE);
        binding.tvAddAttribute.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivAttribute) {
            open = !open;
            showOpen();
        } else if (v == binding.tvAddAttribute) {
            addGroup(null);
        }
    }

    private void addGroup(GoodsNature nature) {
        // Inflating with attach true puts the block straight into groupsLayout, after any earlier
        // groups.
        final ItemAttributeBinding group = ItemAttributeBinding.inflate(getLayoutInflater(), groupsLayout, true);
        groups.add(group);
        // A new group, or one with no stored value, allows 1 choice.
        group.numberText.setText(nature == null || TextUtils.isEmpty(nature.maxchoose) ? "1" : nature.maxchoose);
        if (nature != null) {
            group.attrNameInput.setText(nature.naturename);
            if (nature.data != null) {
                for (GoodsNatureValue value : nature.data) {
                    addValue(group, value);
                }
            }
        }
        // A group with no stored values still starts with one empty value row.
        if (group.valuesLayout.getChildCount() == 0) {
            addValue(group, null);
        }
        group.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addValue(group, null);
            }
        });
        group.numberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickMaxChoose(group);
            }
        });
        group.delAttrText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing from both the list and the layout keeps their orders matched.
                groups.remove(group);
                groupsLayout.removeView(group.getRoot());
                renumber();
            }
        });
        renumber();
    }

    private void addValue(final ItemAttributeBinding group, GoodsNatureValue value) {
        final ItemAttributeValuesBinding row = ItemAttributeValuesBinding.inflate(getLayoutInflater(), group.valuesLayout, true);
        // New rows start checked. Stored rows are checked unless is_open is exactly "0", so a null
        // is_open is also checked.
        row.attributeCheckBox.setChecked(value == null || !"0".equals(value.is_open));
        if (value != null) {
            row.contentInput.setText(value.naturevalue);
            row.priceInput.setText(value.price);
        }
        row.delValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are tracked only as layout children, so removing the view is enough to
                // drop one.
                group.valuesLayout.removeView(row.getRoot());
                renumber();
            }
        });
        renumber();
    }

    /**
     * Labels groups 属性1, 属性2… and each group's values 1, 2…. After deleting the second of three
     * groups, the third becomes 属性2.
     */
    private void renumber() {
        for (int i = 0; i < groups.size(); i++) {
            ItemAttributeBinding group = groups.get(i);
            group.titleText.setText("属性" + (i + 1));
            for (int j = 0; j < group.valuesLayout.getChildCount(); j++) {
                // bind attaches a binding to an existing child view without inflating anything.
                ItemAttributeValuesBinding row = ItemAttributeValuesBinding.bind(group.valuesLayout.getChildAt(j));
                row.countText.setText(String.valueOf(j + 1));
            }
        }
    }

    private void pickMaxChoose(final ItemAttributeBinding group) {
        // Offers 1 up to the current number of value rows, and at least 1: three rows give 1, 2,
        // 3, and no rows give just 1.
        int count = Math.max(1, group.valuesLayout.getChildCount());
        final String[] numbers = new String[count];
        for (int i = 0; i < count; i++) {
            numbers[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(this).setTitle("可选数").setItems(numbers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The pick is not checked again if rows are deleted later; save lowers it instead.
                group.numberText.setText(numbers[which]);
            }
        }).show();
    }

    /**
     * Every group needs a name and at least one value; every value a name and a price that is a
     * number (empty reads as 0). A group may let a customer choose at most as many values as it has.
     */
    private void save() {
        ArrayList<GoodsNature> nature = new ArrayList<>();
        // Groups are checked even when attributes are off, so an invalid group blocks saving in
        // either state.
        for (ItemAttributeBinding group : groups) {
            GoodsNature n = new GoodsNature();
            n.naturename = group.attrNameInput.getText().toString().trim();
            n.maxchoose = group.numberText.getText().toString();
            n.data = new ArrayList<>();
            // The name is checked before the values, so an unnamed group fails first.
            if (TextUtils.isEmpty(n.naturename)) {
                UIUtils.showToastSafe("请输入属性名称");
                return;
            }
            for (int j = 0; j < group.valuesLayout.getChildCount(); j++) {
                ItemAttributeValuesBinding row = ItemAttributeValuesBinding.bind(group.valuesLayout.getChildAt(j));
                GoodsNatureValue value = new GoodsNatureValue();
                value.naturevalue = row.contentInput.getText().toString().trim();
                value.price = row.priceInput.getText().toString().trim();
                value.is_open = row.attributeCheckBox.isChecked() ? "1" : "0";
                if (TextUtils.isEmpty(value.naturevalue)) {
                    UIUtils.showToastSafe("请输入属性值");
                    return;
                }
                if (TextUtils.isEmpty(value.price)) {
                    // An empty price is stored as "0".
                    value.price = "0";
                }
                try {
                    // A negative price is routed into the same catch as unparsable text, so "-1"
                    // and "abc" get the same toast.
                    if (Double.parseDouble(value.price) < 0) {
                        throw new NumberFormatException();
                    }
                } catch (NumberFormatException e) {
                    UIUtils.showToastSafe("请输入正确的属性价格");
                    return;
                }
                n.data.add(value);
            }
            // Reached when every value row of a group has been deleted.
            if (n.data.isEmpty()) {
                UIUtils.showToastSafe("请添加属性值");
                return;
            }
            // A pick of 3 for a group later cut to 2 values is saved as 2.
            if (Integer.parseInt(n.maxchoose) > n.data.size()) {
                n.maxchoose = String.valueOf(n.data.size());
            }
            nature.add(n);
        }
        // Turning attributes on requires at least one group; turning them off allows an empty
        // list.
        if (open && nature.isEmpty()) {
            UIUtils.showToastSafe("请添加商品属性");
            return;
        }
        Intent result = new Intent();
        result.putExtra("is_nature", open ? "1" : "0");
        // The list goes back under the same "nature" key it arrived with, so the caller can reopen
        // this screen with it.
        result.putExtra("nature", nature);
        setResult(RESULT_OK, result);
        finish();
    }
}
