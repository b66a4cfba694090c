package com.velnora.lewaimai.shop.function.zhengcan.utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * The goods chosen on an ordering screen with their quantities. Each choice (a goods with its
 * selected natures) is one key, a copy taken when it is first added, so changing the selection
 * on the screen afterwards makes a new key. A goods whose stock is checked can't be added past
 * its stock.
 */
public abstract class GoodsCart<G extends Serializable> implements Serializable {
    private final LinkedHashMap<G, Integer> goodsMap = new LinkedHashMap<>();

    /** A copy of the goods as chosen now, to be kept as its key. */
    protected abstract G copyOf(G goods);

    /** The price of one: the goods' price and that of its selected natures. */
    protected abstract BigDecimal unitPrice(G goods);

    /** How many may be had at most, or -1 when the stock isn't checked. */
    protected abstract int stockOf(G goods);

    protected abstract void setCount(G goods, int count);

    public LinkedHashMap<G, Integer> getGoodsMap() {
        return goodsMap;
    }

    /** Adds one; false when the stock is used up. */
    public boolean addGoods(G goods) {
        // Lookup is by equals, so a goods equal to a kept copy finds that copy's count.
        Integer count = goodsMap.get(goods);
        int newCount = count == null ? 1 : count + 1;
        int stock = stockOf(goods);
        // -1 means no limit. With stock 3 and 3 in the cart, the new count 4 is refused and
        // nothing changes.
        if (stock >= 0 && newCount > stock) {
            return false;
        }
        // The first add stores a copy as the key. Later adds reuse the kept key, so the first copy
        // stays the one in the map.
        G key = count == null ? copyOf(goods) : keyOf(goods);
        goodsMap.put(key, newCount);
        // The count is written on both the kept copy and the goods on screen, so the cart and the
        // list show the same number.
        setCount(key, newCount);
        setCount(goods, newCount);
        return true;
    }

    /** Takes one away; false when the goods isn't in the cart. */
    public boolean removeGoods(G goods) {
        Integer count = goodsMap.get(goods);
        if (count == null) {
            return false;
        }
        G key = keyOf(goods);
        // The last one leaves the map, but the count 0 is still written on both items below.
        if (count <= 1) {
            goodsMap.remove(key);
        } else {
            goodsMap.put(key, count - 1);
        }
        setCount(key, count - 1);
        setCount(goods, count - 1);
        return true;
    }

    public void clear() {
        // Counts are reset on the kept copies before the map is dropped, because after that they
        // can't be reached.
        for (G key : goodsMap.keySet()) {
            setCount(key, 0);
        }
        goodsMap.clear();
    }

    public int getTotalCount() {
        int total = 0;
        for (int count : goodsMap.values()) {
            total += count;
        }
        return total;
    }

    public double getTotalPrice() {
        BigDecimal total = BigDecimal.ZERO;
        for (G key : goodsMap.keySet()) {
            // Summed in BigDecimal so prices like 12.5 and 3.2 add exactly. Two at 12.5 and one at
            // 3.2 give 28.2; it becomes a double only at the end.
            total = total.add(unitPrice(key).multiply(BigDecimal.valueOf(goodsMap.get(key))));
        }
        return total.doubleValue();
    }

    /**
     * Returns the stored instance equal to the goods, so counts land on the kept copy. It falls
     * back to the goods itself.
     */
    private G keyOf(G goods) {
        for (G key : goodsMap.keySet()) {
            if (key.equals(goods)) {
                return key;
            }
        }
        return goods;
    }

    /** A price text as a number; an empty or missing one counts as 0. */
    protected static BigDecimal money(String price) {
        try {
            return new BigDecimal(price.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
