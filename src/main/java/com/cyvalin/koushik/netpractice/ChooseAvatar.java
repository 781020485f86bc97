/*
 * Lets the user pick an avatar from two pages, male and female, kept in step with a two-way
 * switch, and then saves the choice. The stored avatar id is fetched first. The pager and its
 * adapter are built only when that id arrives, because the adapter reads id to decide which page's
 * fragment starts with a selection. The switch and the pager each move the other: RIGHT matches
 * page 1 and LEFT matches page 0. The submit button saves the avatar id of the fragment on the
 * current page, and the screen closes only if that save succeeds.
 */
package com.cyvalin.koushik.netpractice;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyvalin.koushik.netpractice.Interfaces.BooleanResult;
import com.cyvalin.koushik.netpractice.Interfaces.ObjectResult;

import io.ghyeok.stickyswitch.widget.StickySwitch;

public class ChooseAvatar extends AppCompatActivity implements AvatarFragment.OnFragmentInteractionListener {

    /**
     * Stored avatar id from getMyAvatar; its first character picks the page, and the adapter
     * constructor reads it, so it must be set before the adapter is built.
     */
    String id;

    StickySwitch stickySwitch;

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_avatar);
        getSupportActionBar().hide();
        stickySwitch = findViewById(R.id.sticky_switch);
        stickySwitch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(StickySwitch.Direction direction, String text) {
                // RIGHT selects the female page (index 1); any other direction selects the male
                // page (index 0). Before the stored avatar has come back there is no pager yet.
                if(viewPager==null) return;
                if(direction== StickySwitch.Direction.RIGHT)
                {
                    viewPager.setCurrentItem(1);
                }else
                {
                    viewPager.setCurrentItem(0);

                }
            }
        });
        // The pager is set up only inside this callback, so until it fires viewPager stays null
        // and the other listeners return early.
        new DatabaseInterface().getMyAvatar(new ObjectResult() {
            @Override
            public void getObject(Object object) {
                // The result is assumed to be a String; the code below reads at least its first
                // character, and the adapter reads the second too.
                id = (String)object;
                viewPager = findViewById(R.id.viewpager);
                viewPager.setAdapter(new AvatarPagerAdapter(getSupportFragmentManager()));
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the switch in step when the user swipes instead of tapping the
                        // switch.
                        stickySwitch.setDirection(position==1 ? StickySwitch.Direction.RIGHT : StickySwitch.Direction.LEFT);
                    }
                });
                // An id starting with 'f' opens the female page and moves the switch right; any
                // other id opens the male page and leaves the switch where it is.
                if(id.charAt(0)=='f')
                {
                    viewPager.setCurrentItem(1);
                    stickySwitch.setDirection(StickySwitch.Direction.RIGHT);

                }else
                {
                    viewPager.setCurrentItem(0);
                }
            }
        });

        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to save until the stored avatar has come back and the pager is set up.
                if(viewPager==null) return;
                // instantiateItem hands back the fragment the pager is showing, also one restored
                // after a rotation, so the avatar selected there is the one saved.
                AvatarFragment avatarFragment = (AvatarFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                new DatabaseInterface().setMyAvatar(avatarFragment.getAvatarId(), new BooleanResult(){
                    @Override
                    public void booleanResult(boolean status) {
                        if(!status) {
                            Toast.makeText(ChooseAvatar.this,"Avatar could not be changed",Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(ChooseAvatar.this,"Avatar has been changed",Toast.LENGTH_LONG).show();
                        // The screen closes only on success, so after a failure the user stays
                        // here and can submit again.
                        finish();
                    }
                });
            }
        });


    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Supplies exactly two fragments, male at 0 and female at 1, and each is marked with the
     * stored avatar only if the id's prefix matches its gender.
     */
    private class AvatarPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Both fragments are created once in the constructor, and getItem returns these same
         * instances.
         */
        AvatarFragment avatarFragments[] = new AvatarFragment[2];
        public AvatarPagerAdapter(FragmentManager fm) {
            super(fm);
            // Turns the id's digit into a zero-based index for the matching gender, and -1 for the
            // other. For example, "m3" gives the male fragment 2 and the female fragment -1.
            avatarFragments[0] = AvatarFragment.newInstance("male",id.charAt(0)=='m'?Character.getNumericValue(id.charAt(1))-1:-1);
            avatarFragments[1] = AvatarFragment.newInstance("female",id.charAt(0)=='f'?Character.getNumericValue(id.charAt(1))-1:-1);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 returns the female fragment.
            if(position==0)
            {
                return avatarFragments[0];
            }else
            {
                return avatarFragments[1];
            }
        }

        @Override
        public int getCount() {
            // Two pages, matching the switch's two directions.
            return 2;
        }
    }
}
