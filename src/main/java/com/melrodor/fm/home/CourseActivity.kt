/*
 * Puts a CollegeFragment full screen into the activity's content view.
 */
package com.melrodor.fm.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melrodor.fm.college.CollegeFragment

/**
 * 我的课程: the courses of CollegeFragment.
 */
class CourseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after recreation the fragment manager
        // brings back the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, CollegeFragment()).commit()
        }
    }
}
