/*
 * Single no-argument callback. Implementers supply affirmPost, which takes nothing and returns
 * nothing.
 */
package com.zensatro.feipeng.port;

public interface AffirmPostListener {

     void affirmPost();
}
